/*
 * A state-machine state whose run calls a on the host's itemList with its gridViewHolder and
 * false; StartTransitionRunnable makes the same call with true.
 */
package app.ui.transition;

import androidx.leanback.util.StateMachine;

public class EntranceStartStateAction extends StateMachine.State {
    public final BaseFragment host;

    public EntranceStartStateAction(BaseFragment host, String name) {
        super(name, false, true);
        this.host = host;
    }

    @Override
    public void run() {
        host.itemList.a(host.gridViewHolder, false);
    }
}
