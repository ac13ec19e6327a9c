package b.e.a.a.j.d;

/** Stand-in for ExoPlayer 2.9's DefaultHlsDataSourceFactory under its obfuscated name. */
public final class e {
    public final b.e.a.a.m.l.a_2 dataSourceFactory;

    public e(b.e.a.a.m.l.a_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
