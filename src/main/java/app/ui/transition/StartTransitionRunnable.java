package app.ui.transition;

public class StartTransitionRunnable implements Runnable {
    public final BaseFragment host;

    public StartTransitionRunnable(BaseFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Same call as EntranceStartStateAction, but passes true instead of false.
        host.itemList.a(host.gridViewHolder, true);
    }
}
