/*
 * Retry task posted 3000 ms after a player error; it hands the stored mediaSource back to the
 * player, and does nothing if a(String) never stored one.
 */
package app.player;

public class SourcePreparer implements Runnable {
    /**
     * 重试前加载
     */
    public final ExoPlayerAdapter adapter;

    public SourcePreparer(ExoPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.mediaSource != null) {
            adapter.player.a(adapter.mediaSource);
        }
    }
}
