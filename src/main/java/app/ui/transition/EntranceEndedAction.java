/*
 * A state-machine state whose run hands control back to the host fragment by calling its
 * onEntranceTransitionEnd hook.
 */
package app.ui.transition;

import androidx.leanback.util.StateMachine;

public class EntranceEndedAction extends StateMachine.State {
    public final HostFragment host;

    public EntranceEndedAction(HostFragment host, String name) {
        super(name, false, true);
        this.host = host;
    }

    @Override
    public void run() {
        host.onEntranceTransitionEnd();
    }
}
