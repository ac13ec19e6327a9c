/*
 * A state-machine state that hides the host's progress bar, registers a one-shot
 * TransitionPreDrawListener on the host view, then invalidates the view so a frame is drawn and
 * the listener runs.
 */
package app.ui.transition;

import androidx.leanback.util.StateMachine;

import android.view.View;

public class PreDrawAction extends StateMachine.State {
    public final HostFragment host;

    public PreDrawAction(HostFragment host, String name) {
        super(name, false, true);
        this.host = host;
    }

    @Override
    public void run() {
        host.progressBarManager.hide();
        View view = host.getView();
        // With no view yet, nothing is registered.
        if (view != null) {
            view.getViewTreeObserver().addOnPreDrawListener(new TransitionPreDrawListener(host, view));
            view.invalidate();
        }
    }
}
