package b.e.a.a.m.a;

/** Stand-in for ExoPlayer 2.9's CacheDataSinkFactory under its obfuscated name. */
public final class d_2 {
    public final u cache;
    public final long maxCacheFileSize;

    public d_2(u cache, long maxCacheFileSize) {
        this.cache = cache;
        this.maxCacheFileSize = maxCacheFileSize;
    }
}
