package b.b.a.c.b.b;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

/** Stand-in for Glide 4.11's DiskLruCacheFactory under its obfuscated name: it is the real one. */
public class e extends DiskLruCacheFactory {
    public e(d_2 cacheDirectory, long diskCacheSize) {
        super(cacheDirectory, diskCacheSize);
    }
}
