package b.e.a.a.m;

/**
 * Stand-in for ExoPlayer 2.9's DefaultLoadErrorHandlingPolicy under its obfuscated name: load
 * errors reach the app as player errors, which it retries itself.
 */
public final class v {
}
