package b.e.a.a.m.a;

import java.io.File;

/** Stand-in for ExoPlayer 2.9's SimpleCache under its obfuscated name: the cache's folder. */
public final class u {
    public final File cacheDir;
    public final s evictor;

    public u(File cacheDir, s evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }
}
