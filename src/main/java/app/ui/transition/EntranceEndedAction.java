package app.ui.transition;

import a.m.h.a_2;

public class EntranceEndedAction extends a_2.c_2 {
    public final HostFragment host;

    public EntranceEndedAction(HostFragment host, String name) {
        super(name, false, true);
        this.host = host;
    }

    @Override
    public void a() {
        // Its only effect is telling the host that the entrance transition has ended.
        host.onEntranceTransitionEnd();
    }
}
