package b.e.a.a.m.a;

/** Stand-in for ExoPlayer 2.9's NoOpCacheEvictor under its obfuscated name: nothing is evicted. */
public final class s {
}
