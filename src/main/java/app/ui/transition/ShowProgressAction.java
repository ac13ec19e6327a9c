package app.ui.transition;

import a.m.h.a_2;

public class ShowProgressAction extends a_2.c_2 {
    public final HostFragment host;

    /**
     * canRunTogether and shouldPerform go straight to the base constructor, unlike the other
     * actions here, which fix them to false and true.
     */
    public ShowProgressAction(HostFragment host, String name, boolean canRunTogether, boolean shouldPerform) {
        super(name, canRunTogether, shouldPerform);
        this.host = host;
    }

    @Override
    public void a() {
        // schedule the progress bar if it is enabled
        host.progressBarManager.show();
    }
}
