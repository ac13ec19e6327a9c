package b.e.a.a;

import java.util.LinkedHashSet;

/**
 * Stand-in for ExoPlayer 2.9's ExoPlayerLibraryInfo under its obfuscated name (part of the plain
 * ExoPlayer stand-in that plays through android.media.MediaPlayer): the modules registered.
 */
public final class A {
    private static final LinkedHashSet<String> modules = new LinkedHashSet<>();

    private A() {
    }

    /** registerModule */
    public static synchronized void a(String name) {
        // Only the set is kept; unlike the library, no joined string of module names is built.
        modules.add(name);
    }
}
