/*
 * Wraps one MediaPlayer that is created with the adapter and released in g(), and registers this
 * object for all of the player's listeners. a(String) resets the player, sets the source through
 * DataSourceSetter and prepares asynchronously; onPrepared then sets initialized, which every
 * query and control method checks before touching the player. When a SurfaceHolderGlueHost is
 * attached, e() also needs a display, so surface creation and destruction can change its answer. A
 * play request made before preparation is remembered and replayed from onPrepared.
 */
package app.player;

import a.m.e.j;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;

import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.SurfaceHolderGlueHost;

import com.zalvenor.adplay.R;

/**
 * Plays through android.media.MediaPlayer behind the j contract; every state change is reported
 * through a_5. With a surface holder host, it counts as prepared only once the surface exists.
 */
public class MediaPlayerAdapter extends j implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnInfoListener, SurfaceHolder.Callback {
    public final Context context;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final Handler handler = new Handler();
    public final Runnable progressTicker = new FileProgressTicker(this);
    public SurfaceHolderGlueHost surfaceHolder;
    public Uri videoUri;
    public boolean initialized;
    /**
     * True while the surface holder's surface is set on the player.
     */
    public boolean hasDisplay;
    /** Play was asked for before the media was ready: it starts once prepared. */
    public boolean playWhenPrepared;
    /**
     * Derived from the buffering percentage and reset to 0 for each new source.
     */
    public long bufferedPosition;

    public MediaPlayerAdapter(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnInfoListener(this);
    }

    public int getFrameDelay() {
        // The delay in milliseconds that a(boolean) passes to Handler.postDelayed for the progress
        // ticker.
        return 16;
    }

    @Override
    public boolean a(String videoUrl) {
        // A null url is refused without touching the current media.
        if (videoUrl == null) return false;
        videoUri = Uri.parse(videoUrl);
        // Read before initialized is cleared, so a_5.f is called only when the old media had
        // counted as prepared.
        boolean wasPrepared = e();
        initialized = false;
        bufferedPosition = 0;
        // reset returns the player to the idle state, which setting a new data source and
        // preparing require.
        mediaPlayer.reset();
        if (wasPrepared) {
            a_5.f(this);
        }
        new DataSourceSetter(this, context).run();
        mediaPlayer.prepareAsync();
        a_5.e(this);
        return true;
    }

    @Override
    public void a(PlaybackGlueHost host) {
        // Only a SurfaceHolderGlueHost supplies a surface. With any other host, surfaceHolder
        // stays null and e() needs no display.
        if (host instanceof SurfaceHolderGlueHost) {
            surfaceHolder = (SurfaceHolderGlueHost) host;
            surfaceHolder.setSurfaceHolderCallback(this);
        }
    }

    @Override
    public void g() {
        if (surfaceHolder != null) {
            // Detaching from the host stops further surface callbacks from reaching this adapter.
            surfaceHolder.setSurfaceHolderCallback(null);
            surfaceHolder = null;
        }
        handler.removeCallbacks(progressTicker);
        initialized = false;
        // A released MediaPlayer cannot be used again, so this adapter cannot play after g().
        mediaPlayer.release();
    }

    @Override
    public void h() {
        // Clearing the flag cancels a play request made before preparation.
        playWhenPrepared = false;
        if (d()) {
            mediaPlayer.pause();
            a_5.e(this);
        }
    }

    @Override
    public void i() {
        // Before preparation this only records the request, and onPrepared calls i() again. A
        // second call while playing changes nothing, because of the isPlaying check.
        playWhenPrepared = !initialized;
        if (!initialized || mediaPlayer.isPlaying()) return;
        mediaPlayer.start();
        a_5.e(this);
        a_5.b(this);
    }

    @Override
    public boolean d() {
        // False before preparation, so isPlaying is only asked of a prepared player.
        return initialized && mediaPlayer.isPlaying();
    }

    @Override
    public boolean e() {
        // Without a surface host only preparation matters; with one, both conditions must hold.
        // Example: a prepared player whose surface is not yet created gives false until
        // surfaceCreated.
        return initialized && (surfaceHolder == null || hasDisplay);
    }

    @Override
    public long a() {
        return bufferedPosition;
    }

    @Override
    public long b() {
        // -1 marks an unknown position before preparation; c() does the same for the duration.
        return initialized ? mediaPlayer.getCurrentPosition() : -1;
    }

    @Override
    public long c() {
        return initialized ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public void a(long position) {
        if (initialized) {
            // Cast to int because MediaPlayer.seekTo takes milliseconds as an int. Seeks made
            // before preparation are dropped.
            mediaPlayer.seekTo((int) position);
        }
    }

    @Override
    public void a(boolean enabled) {
        // Any pending tick is removed first, so enabling twice still leaves only one tick pending.
        handler.removeCallbacks(progressTicker);
        if (enabled) {
            handler.postDelayed(progressTicker, getFrameDelay());
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Set before a_5 and e() are used, since both depend on it. e() is then true unless an
        // attached surface host still has no surface.
        initialized = true;
        a_5.c(this);
        if (e()) {
            a_5.f(this);
        }
        a_5.e(this);
        // Replays a play request made during preparation; i() now passes its initialized check.
        if (playWhenPrepared) {
            i();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        a_5.e(this);
        a_5.d(this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        a_5.a(this, what, context.getString(R.string.err_prepare, what, extra));
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Example: a 60000 ms duration at 25% gives 15000 ms.
        bufferedPosition = c() * percent / 100;
        a_5.a(this);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        a_5.a(this, width, height);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            a_5.a(this, what == MediaPlayer.MEDIA_INFO_BUFFERING_START);
        }
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The display is set as soon as the surface exists, even before preparation, and e() can
        // turn true from here.
        mediaPlayer.setDisplay(holder);
        hasDisplay = true;
        if (initialized) {
            a_5.f(this);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The display is taken off the player when the surface goes away; with a surface host
        // attached, e() becomes false.
        mediaPlayer.setDisplay(null);
        hasDisplay = false;
        if (initialized) {
            a_5.f(this);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
}
