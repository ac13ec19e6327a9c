package b.e.a.a.j.d.a;

/** Stand-in for ExoPlayer 2.9's HlsPlaylistTracker under its obfuscated name. */
public interface j {

    /** HlsPlaylistTracker.Factory: createTracker */
    interface a_2 {
        j a(b.e.a.a.j.d.e dataSourceFactory, b.e.a.a.m.v loadErrorHandlingPolicy, b_2 playlistParserFactory);
    }
}
