package b.e.a.a.m;

/** Stand-in for ExoPlayer 2.9's FileDataSourceFactory under its obfuscated name. */
public final class x implements l.a_2 {
}
