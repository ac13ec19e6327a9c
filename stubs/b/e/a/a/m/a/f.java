package b.e.a.a.m.a;

import b.e.a.a.m.l;
import b.e.a.a.m.x;

/**
 * Stand-in for ExoPlayer 2.9's CacheDataSourceFactory under its obfuscated name: android.media.MediaPlayer,
 * which plays for this stand-in, reads from the upstream address itself, so the cache is not written.
 */
public final class f implements l.a_2 {
    public final u cache;
    public final l.a_2 upstreamFactory;
    public final int flags;

    public f(u cache, l.a_2 upstreamFactory, x cacheReadDataSourceFactory, d_2 cacheWriteDataSinkFactory, int flags) {
        // The cache read factory and the cache write sink factory are ignored here.
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
        this.flags = flags;
    }
}
