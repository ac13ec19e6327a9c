/*
 * Makes each PlayerAdapter method final and routes it to an abstract one-letter method. a_5
 * forwards events to the callback set on this adapter.
 */
package a.m.e;

import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.PlayerAdapter;

/**
 * Stand-in for leanback 1.0.0's PlayerAdapter under its obfuscated name. The app's adapters
 * implement the obfuscated members, which the real ones hand on to; a(String) sets the media
 * to play. a_5 reports to the callback that the glue set (getCallback()).
 */
public abstract class j extends PlayerAdapter {
    public final a_2 a_5 = new a_2(this);

    /** getBufferedPosition */
    public abstract long a();

    /** getCurrentPosition */
    public abstract long b();

    /** getDuration */
    public abstract long c();

    /** isPlaying */
    public abstract boolean d();

    /** isPrepared */
    public abstract boolean e();

    /** onDetachedFromHost */
    public abstract void g();

    /** pause */
    public abstract void h();

    /** play */
    public abstract void i();

    /** Sets the media to play; false when the address is not taken. */
    public abstract boolean a(String url);

    /** onAttachedToHost */
    public abstract void a(PlaybackGlueHost host);

    /** setProgressUpdatingEnabled */
    public abstract void a(boolean enabled);

    /** seekTo */
    public abstract void a(long positionMs);

    @Override
    public final long getBufferedPosition() {
        return a();
    }

    @Override
    public final long getCurrentPosition() {
        return b();
    }

    @Override
    public final long getDuration() {
        return c();
    }

    @Override
    public final boolean isPlaying() {
        return d();
    }

    @Override
    public final boolean isPrepared() {
        return e();
    }

    @Override
    public final void onDetachedFromHost() {
        g();
    }

    @Override
    public final void pause() {
        h();
    }

    @Override
    public final void play() {
        i();
    }

    @Override
    public final void onAttachedToHost(PlaybackGlueHost host) {
        a(host);
    }

    @Override
    public final void setProgressUpdatingEnabled(boolean enabled) {
        a(enabled);
    }

    @Override
    public final void seekTo(long positionMs) {
        a(positionMs);
    }

    /** PlayerAdapter.Callback under its obfuscated name, handing on to the adapter's callback. */
    public static final class a_2 {
        private final PlayerAdapter adapter;

        a_2(PlayerAdapter adapter) {
            this.adapter = adapter;
        }

        /** onBufferedPositionChanged */
        public void a(PlayerAdapter adapter) {
            // Each method calls getCallback on the adapter it was built with, not the one passed
            // in, which only goes on as the argument. Before a callback is set, this throws
            // NullPointerException.
            this.adapter.getCallback().onBufferedPositionChanged(adapter);
        }

        /** onCurrentPositionChanged */
        public void b(PlayerAdapter adapter) {
            this.adapter.getCallback().onCurrentPositionChanged(adapter);
        }

        /** onDurationChanged */
        public void c(PlayerAdapter adapter) {
            this.adapter.getCallback().onDurationChanged(adapter);
        }

        /** onPlayCompleted */
        public void d(PlayerAdapter adapter) {
            this.adapter.getCallback().onPlayCompleted(adapter);
        }

        /** onPlayStateChanged */
        public void e(PlayerAdapter adapter) {
            this.adapter.getCallback().onPlayStateChanged(adapter);
        }

        /** onPreparedStateChanged */
        public void f(PlayerAdapter adapter) {
            this.adapter.getCallback().onPreparedStateChanged(adapter);
        }

        /** onBufferingStateChanged */
        public void a(PlayerAdapter adapter, boolean buffering) {
            this.adapter.getCallback().onBufferingStateChanged(adapter, buffering);
        }

        /** onVideoSizeChanged */
        public void a(PlayerAdapter adapter, int width, int height) {
            this.adapter.getCallback().onVideoSizeChanged(adapter, width, height);
        }

        /** onError */
        public void a(PlayerAdapter adapter, int errorCode, String errorMessage) {
            this.adapter.getCallback().onError(adapter, errorCode, errorMessage);
        }
    }
}
