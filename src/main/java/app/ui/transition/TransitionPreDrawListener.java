/*
 * Runs once, just before the host view's next frame, to build and start the entrance transition.
 * It has the host create the transition, attaches a TransitionCompleteListener, calls
 * onEntranceTransitionStart, then runs the transition. When no transition was created, it fires
 * the entrance-end event at once, so the state machine does not wait for an end that never comes.
 */
package app.ui.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.leanback.transition.TransitionHelper;

public class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final HostFragment host;
    public final View view;

    public TransitionPreDrawListener(HostFragment host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so later frames do not repeat this setup.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the frame draw normally without a context or view.
        if (host.getContext() == null || host.getView() == null)
            return true;
        host.entranceTransition = host.createEntranceTransition();
        Object transition = host.entranceTransition;
        if (transition != null) {
            TransitionHelper.addTransitionListener(transition, new TransitionCompleteListener(host));
        }
        host.onEntranceTransitionStart();
        if (host.entranceTransition != null) {
            host.runEntranceTransition(host.entranceTransition);
        } else {
            host.stateMachine.fireEvent(host.entranceEndEvent);
        }
        // Returning false cancels this frame, so nothing is drawn before the transition has
        // started.
        return false;
    }
}
