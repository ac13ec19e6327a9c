package b.e.a.a.m;

/** Stand-in for ExoPlayer 2.9's DefaultHttpDataSourceFactory under its obfuscated name. */
public final class u implements l.a_2 {
    public final String userAgent;

    public u(String userAgent) {
        this.userAgent = userAgent;
    }
}
