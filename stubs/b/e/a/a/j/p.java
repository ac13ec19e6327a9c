package b.e.a.a.j;

/**
 * Stand-in for ExoPlayer 2.9's DefaultCompositeSequenceableLoaderFactory under its obfuscated
 * name: android.media.MediaPlayer, which plays for this stand-in, loads by itself.
 */
public final class p {
}
