/*
 * When the entrance transition ends, clears the host's reference to it and fires the host's
 * entrance-end event on its state machine, letting the machine move to its next state.
 */
package app.ui.transition;

import androidx.leanback.transition.TransitionListener;

public class TransitionCompleteListener extends TransitionListener {
    public final HostFragment host;

    public TransitionCompleteListener(HostFragment host) {
        this.host = host;
    }

    @Override
    public void onTransitionEnd(Object transition) {
        host.entranceTransition = null;
        host.stateMachine.fireEvent(host.entranceEndEvent);
    }
}
