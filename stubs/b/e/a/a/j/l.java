package b.e.a.a.j;

import android.net.Uri;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer 2.9's BaseMediaSource under its obfuscated name: the media's address,
 * the factory that reads it and the listeners the player added.
 */
public abstract class l implements v {
    public final Uri uri;
    public final b.e.a.a.m.l.a_2 dataSourceFactory;
    /**
     * Listeners are kept without the Handler that the library pairs with each one.
     */
    public final CopyOnWriteArrayList<b.e.a.a.a.a_2> listeners = new CopyOnWriteArrayList<>();

    protected l(Uri uri, b.e.a.a.m.l.a_2 dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** removeEventListener */
    public void a(b.e.a.a.a.a_2 listener) {
        listeners.remove(listener);
    }
}
