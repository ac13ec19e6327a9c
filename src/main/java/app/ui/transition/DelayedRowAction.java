package app.ui.transition;

import a.m.h.a_2;

public class DelayedRowAction extends a_2.c_2 {
    public final BaseFragment host;

    public DelayedRowAction(BaseFragment host, String pausedKey) {
        super(pausedKey, false, true);
        this.host = host;
    }

    @Override
    public void a() {
        // Same call as StartTransitionRunnable, but passes false instead of true.
        host.itemList.a(host.gridViewHolder, false);
    }
}
