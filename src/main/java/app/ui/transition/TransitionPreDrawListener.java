package app.ui.transition;

import android.os.Build;
import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

public class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final HostFragment host;
    public final View view;

    public TransitionPreDrawListener(HostFragment host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so it runs only once, including on the early return below.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the frame draw normally without a context or view.
        if (host.getContext() == null || host.getView() == null)
            return true;
        host.entranceTransition = host.createEntranceTransition();
        Object transition = host.entranceTransition;
        if (transition != null) {
            a.m.g.o listener = new TransitionCompleteListener(host);
            int sdkInt = Build.VERSION.SDK_INT;
            Transition platformTransition = (Transition) transition;
            listener.a = new a.m.g.n(listener);
            platformTransition.addListener((Transition.TransitionListener) listener.a);
        }
        host.onEntranceTransitionStart();
        if (host.entranceTransition != null) {
            host.runEntranceTransition(host.entranceTransition);
        } else {
            // Without a transition, the end event fires at once so the state machine still
            // advances.
            host.stateMachine.a(host.entranceEndEvent);
        }
        // Returning false cancels this frame's draw, so the transition starts from the next frame.
        return false;
    }
}
