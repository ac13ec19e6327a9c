package b.b.a.c.d.a;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Stand-in for Glide 4.11's DownsampleStrategy under its obfuscated name: holds the real one. */
public final class l {
    /** CENTER_OUTSIDE */
    public static final l c = new l(DownsampleStrategy.CENTER_OUTSIDE);

    public final DownsampleStrategy value;

    private l(DownsampleStrategy strategy) {
        value = strategy;
    }
}
