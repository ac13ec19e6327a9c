package b.e.a.a;

/** Stand-in for ExoPlayer 2.9's DefaultControlDispatcher under its obfuscated name. */
public final class p {
    /** dispatchSetPlayWhenReady */
    public boolean a(T player, boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
        return true;
    }

    /** dispatchSeekTo */
    public boolean a(T player, int windowIndex, long positionMs) {
        player.seekTo(windowIndex, positionMs);
        return true;
    }
}
