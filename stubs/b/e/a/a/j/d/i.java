package b.e.a.a.j.d;

/** Stand-in for ExoPlayer 2.9's HlsExtractorFactory under its obfuscated name: a = DEFAULT. */
public final class i {
    public static final i a = new i();

    private i() {
    }
}
