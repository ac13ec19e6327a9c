package b.e.a.a.j.d.a;

/** Stand-in for ExoPlayer 2.9's DefaultHlsPlaylistParserFactory under its obfuscated name: android.media.MediaPlayer reads the playlists. */
public final class b_2 {
}
