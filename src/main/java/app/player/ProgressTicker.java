/*
 * Progress loop for ExoPlayerAdapter: each run calls b and then a on its a_5 and reposts itself
 * after getUpdatePeriod, 16 ms; ExoPlayerAdapter.a(boolean) and g start and cancel the chain.
 */
package app.player;

public class ProgressTicker implements Runnable {
    public final ExoPlayerAdapter adapter;

    public ProgressTicker(ExoPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.a_5.b(adapter);
        adapter.a_5.a(adapter);
        adapter.handler.postDelayed(this, adapter.getUpdatePeriod());
    }
}
