package b.b.a.c.b.b;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/**
 * Stand-in for the cache-directory getter that Glide 4.11's DiskLruCacheFactory makes from a
 * folder name, under its obfuscated name.
 */
public class d_2 implements DiskLruCacheFactory.CacheDirectoryGetter {
    private final String folder;

    public d_2(String folder) {
        this.folder = folder;
    }

    @Override
    public File getCacheDirectory() {
        return new File(folder);
    }
}
