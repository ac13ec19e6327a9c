/*
 * A state-machine state whose run shows the host's progress bar; unlike the other states here, its
 * two boolean flags are chosen by whoever constructs it.
 */
package app.ui.transition;

import androidx.leanback.util.StateMachine;

public class ShowProgressAction extends StateMachine.State {
    public final HostFragment host;

    public ShowProgressAction(HostFragment host, String name, boolean canRunTogether, boolean shouldPerform) {
        super(name, canRunTogether, shouldPerform);
        this.host = host;
    }

    @Override
    public void run() {
        // schedule the progress bar if it is enabled
        host.progressBarManager.show();
    }
}
