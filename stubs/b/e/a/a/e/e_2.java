package b.e.a.a.e;

/** Stand-in for ExoPlayer 2.9's DefaultExtractorsFactory under its obfuscated name: android.media.MediaPlayer extracts. */
public final class e_2 {
}
