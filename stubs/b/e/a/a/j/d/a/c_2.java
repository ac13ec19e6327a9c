package b.e.a.a.j.d.a;

/**
 * Stand-in for ExoPlayer 2.9's DefaultHlsPlaylistTracker under its obfuscated name: a_5 = its
 * FACTORY. android.media.MediaPlayer follows the playlists itself.
 */
public final class c_2 implements j {
    /**
     * All three arguments are ignored here, while the library builds its tracker from them.
     */
    public static final j.a_2 a_5 = (dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory) -> new c_2();
}
