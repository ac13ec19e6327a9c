/*
 * Runnable that calls b and then a on the player's a_5 and reposts itself on the player's handler
 * after getFrameDelay, repeating until it is removed from that handler.
 */
package app.player;

public class FileProgressTicker implements Runnable {
    /**
     * 进度条更新器
     */
    public final MediaPlayerAdapter player;

    public FileProgressTicker(MediaPlayerAdapter player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.a_5.b(player);
        player.a_5.a(player);
        player.handler.postDelayed(this, player.getFrameDelay());
    }
}
