package b.e.a.a;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for ExoPlayer 2.9's SimpleExoPlayer under its obfuscated name. It plays through
 * android.media.MediaPlayer (x, the fields c). The fields the app reads: f_3 = the video
 * listeners, l_2 = the bandwidth meter, m = the analytics collector, n_3 = the audio focus
 * manager, o = the surface and p = whether the player owns it, x = the media source,
 * z = the priority task manager and A = whether the player is registered with it.
 */
public class T implements K {
    public final x c;
    public final CopyOnWriteArraySet<b.e.a.a.o.q> f_3 = new CopyOnWriteArraySet<>();
    public final b.e.a.a.m.q l_2;
    public final b.e.a.a.a.a_2 m;
    public final AudioFocusManager n_3 = new AudioFocusManager();
    public Surface o;
    public boolean p;
    public b.e.a.a.j.v x;
    public PriorityTaskManager z;
    public boolean A;

    private final Looper looper;
    private int surfaceWidth;
    private int surfaceHeight;

    /**
     * Only the context, looper, bandwidth meter and analytics factory are used; the renderers
     * factory, track selector, load control and DRM session manager, which the library's player is
     * built from, are ignored.
     */
    public T(Context context, s renderersFactory, DefaultTrackSelector trackSelector, q loadControl,
             Object drmSessionManager, b.e.a.a.m.q bandwidthMeter,
             b.e.a.a.a.a_2.a_3 analyticsCollectorFactory, Looper looper) {
        this.looper = looper;
        this.c = new x(context, this);
        this.l_2 = bandwidthMeter;
        this.m = analyticsCollectorFactory.a(this);
        bandwidthMeter.h.add(m);
    }

    public int getPlaybackState() {
        return c.getPlaybackState();
    }

    /** getPlayWhenReady */
    public boolean b() {
        return c.playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        c.setPlayWhenReady(playWhenReady);
    }

    public void seekTo(int windowIndex, long positionMs) {
        c.seekTo(windowIndex, positionMs);
    }

    /** verifyApplicationThread */
    public void k() {
        if (Looper.myLooper() != looper) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    /** addListener */
    public void a(K.b_2 listener) {
        c.g.add(new m_2.a_2(listener));
    }

    /** prepare */
    public void a(b.e.a.a.j.v mediaSource) {
        if (x != null && x != mediaSource) {
            ((b.e.a.a.j.l) x).a(m);
        }
        x = mediaSource;
        ((b.e.a.a.j.l) mediaSource).listeners.addIfAbsent(m);
        c.prepare(mediaSource);
    }

    /** setAudioStreamType: used from the next prepare on. */
    public void a(int streamType) {
        c.audioStreamType = streamType;
    }

    /** stop */
    public void b(boolean reset) {
        c.stop(reset);
    }

    /** removeSurfaceCallbacks: this stand-in registers no surface callbacks of its own. */
    public void j() {
    }

    /** setVideoSurfaceInternal */
    public void a(Surface surface, boolean ownsSurface) {
        if (o != null && o != surface && p) {
            o.release();
        }
        c.setSurface(surface);
        o = surface;
        p = ownsSurface;
    }

    /** maybeNotifySurfaceSizeChanged */
    public void a(int width, int height) {
        if (width != surfaceWidth || height != surfaceHeight) {
            surfaceWidth = width;
            surfaceHeight = height;
            for (b.e.a.a.o.q listener : f_3) {
                listener.a(width, height);
            }
        }
    }

    /**
     * Rotation is always 0 and pixel ratio always 1f here, whereas the library passes on the
     * values the video renderer reports.
     */
    void onVideoSizeChanged(int width, int height) {
        for (b.e.a.a.o.q listener : f_3) {
            listener.a(width, height, 0, 1f);
        }
    }

    /** SimpleExoPlayer.VideoListener */
    public interface b_2 extends b.e.a.a.o.q {
    }

    /** AudioFocusManager: this player asks for no audio focus (the app does), so it has none to give back. */
    public static final class AudioFocusManager {
        /** handleStop */
        public void a() {
        }
    }

    /** PriorityTaskManager: the priorities of the tasks that run. */
    public static final class PriorityTaskManager {
        private final java.util.List<Integer> priorities = new java.util.ArrayList<>();

        /**
         * Only the list of priorities is kept; unlike the library's manager, nothing here blocks
         * lower-priority tasks or wakes them on remove.
         */
        public synchronized void add(int priority) {
            priorities.add(priority);
        }

        /** remove */
        public synchronized void b(int priority) {
            priorities.remove(Integer.valueOf(priority));
        }
    }
}
