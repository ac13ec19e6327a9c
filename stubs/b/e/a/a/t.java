package b.e.a.a;

/**
 * Stand-in for ExoPlayer 2.9's ExoPlaybackException under its obfuscated name: a = the type
 * (0 source, 1 renderer, 2 unexpected), b = the code android.media.MediaPlayer reported.
 */
public final class t extends Exception {
    public final int a;
    public final int b;

    public t(int type, int code, String message) {
        super(message);
        this.a = type;
        this.b = code;
    }
}
