package b.b.a.c.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Stand-in for Glide 4.11's DiskCacheStrategy under its obfuscated name: holds the real one. */
public final class r {
    /** ALL */
    public static final r a = new r(DiskCacheStrategy.ALL);
    /** RESOURCE */
    public static final r d = new r(DiskCacheStrategy.RESOURCE);

    public final DiskCacheStrategy value;

    private r(DiskCacheStrategy strategy) {
        value = strategy;
    }
}
