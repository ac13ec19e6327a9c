/*
 * A state-machine state whose run calls the host fragment's onEntranceTransitionPrepare hook when
 * the machine reaches it.
 */
package app.ui.transition;

import androidx.leanback.util.StateMachine;

public class EntrancePrepareAction extends StateMachine.State {
    public final HostFragment host;

    public EntrancePrepareAction(HostFragment host, String name) {
        super(name, false, true);
        this.host = host;
    }

    @Override
    public void run() {
        host.onEntranceTransitionPrepare();
    }
}
