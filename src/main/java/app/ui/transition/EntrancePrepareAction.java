package app.ui.transition;

import a.m.h.a_2;

/**
 * Action whose only effect is calling the host's entrance-transition prepare hook.
 */
public class EntrancePrepareAction extends a_2.c_2 {
    public final HostFragment host;

    public EntrancePrepareAction(HostFragment host, String name) {
        super(name, false, true);
        this.host = host;
    }

    @Override
    public void a() {
        host.onEntranceTransitionPrepare();
    }
}
