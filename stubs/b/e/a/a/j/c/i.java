package b.e.a.a.j.c;

/** Stand-in for ExoPlayer 2.9's DefaultDashChunkSource under its obfuscated name: its factory. */
public final class i {
    private i() {
    }

    /** DefaultDashChunkSource.Factory */
    public static final class a_2 {
        public final b.e.a.a.m.l.a_2 dataSourceFactory;

        public a_2(b.e.a.a.m.l.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
