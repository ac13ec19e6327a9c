package app.ui.transition;

import a.m.h.a_2;

public class EntranceStartStateAction extends a_2.c_2 {
    public final BaseFragment host;

    public EntranceStartStateAction(BaseFragment host, String name) {
        super(name, false, true);
        this.host = host;
    }

    @Override
    public void a() {
        // Same call as StartTransitionRunnable, but passes false instead of true.
        host.itemList.a(host.gridViewHolder, false);
    }
}
