package b.e.a.a;

/**
 * Stand-in for ExoPlayer 2.9's DefaultLoadControl under its obfuscated name: android.media.MediaPlayer,
 * which plays for this stand-in, does its own buffering, so there is nothing to set.
 */
public final class q {
}
