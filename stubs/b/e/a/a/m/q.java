package b.e.a.a.m;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer 2.9's DefaultBandwidthMeter under its obfuscated name: one per process;
 * h = the listeners it reports to.
 */
public final class q {
    private static q singleton;

    public final EventDispatcher h = new EventDispatcher();

    private q() {
    }

    /** getSingletonInstance */
    public static synchronized q a(Context context) {
        // The context is ignored; unlike the library's meter, this one measures nothing and only
        // keeps listeners.
        if (singleton == null) {
            singleton = new q();
        }
        return singleton;
    }

    public static final class EventDispatcher {
        private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

        public void add(Object listener) {
            listeners.addIfAbsent(listener);
        }

        /** removeListener */
        public void a(Object listener) {
            listeners.remove(listener);
        }
    }
}
