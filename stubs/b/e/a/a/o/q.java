package b.e.a.a.o;

/** Stand-in for ExoPlayer 2.9's VideoListener under its obfuscated name. */
public interface q {
    /** onVideoSizeChanged */
    void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    /** onSurfaceSizeChanged */
    void a(int width, int height);

    /** onRenderedFirstFrame */
    void b();

    /** The library's default body of onSurfaceSizeChanged: nothing to do. */
    static void a(q listener, int width, int height) {
    }
}
