/*
 * Wraps a player built in the constructor behind the methods of the base class j, so callers drive
 * playback through a(String), h, i, a(long) and g. a(String) picks a media source by URI type,
 * stores it in mediaSource and hands it to the player. Player events arrive at one EventListener,
 * which rereads the state and forwards it to the base class's a_5 callback. Surface events from a
 * SurfaceHolderGlueHost reach the same listener and feed setSurface. All timing runs on handler:
 * ProgressTicker reposts itself while playing, and SourcePreparer retries the stored source 3000
 * ms after an error.
 */
package app.player;

import a.m.e.j;
import app.util.M;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.SurfaceHolderGlueHost;
import app.deviceid.Logger;
import b.e.a.a.A;
import b.e.a.a.I;
import b.e.a.a.K;
import b.e.a.a.T;
import b.e.a.a.V;
import b.e.a.a.e.e_2;
import b.e.a.a.j.d.i;
import b.e.a.a.j.l;
import b.e.a.a.j.v;
import b.e.a.a.m.a.u;
import b.e.a.a.m_2;
import b.e.a.a.n.F;
import b.e.a.a.o_2;
import b.e.a.a.p;
import b.e.a.a.q;
import b.e.a.a.s;
import b.e.a.a.t;
import b.e.a.a.x;

import com.zalvenor.adplay.R;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.File;
import java.util.Collections;
import java.util.Objects;

public final class ExoPlayerAdapter extends j {
    /**
     * F.a combines this with the context into the userAgent string passed to every data source
     * factory built in a(String).
     */
    private static final String USER_AGENT = "ExoPlayerAdapter";
    /**
     * Bound to the Looper of the thread that runs the constructor, so ticks and retries run on
     * that thread, and the constructor needs a thread with a Looper.
     */
    public final Handler handler;
    /**
     * The same instances are posted and later removed by identity, so replacing them would leave
     * earlier posts uncancelled by a(boolean) and g.
     */
    public final Runnable progressUpdater;
    public final Runnable sourcePreparer;

    public final EventListener eventListener;
    public SurfaceHolderGlueHost surfaceHolder;
    public Context context;
    public T player;

    /**
     * Every flag change made by h and i and every seek passes through this object together with
     * the player.
     */
    public p seekDispatcher;
    /**
     * Kept after it is handed to the player, so SourcePreparer can pass the same source again
     * after an error.
     */
    public v mediaSource;
    /**
     * Last value reported through callback f; updatePreparedState compares against it so that f
     * fires only on a change.
     */
    public boolean prepared;
    /**
     * Records whether the last setSurface call got a non-null surface; it affects readiness only
     * while surfaceHolder is set.
     */
    public boolean hasSurface;

    static {
        A.a("sample.exo.play");
    }

    public ExoPlayerAdapter(Context context) {
        this.context = context;
        // Create a player instance with default TrackSelector,LoadControl
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        q loadControl = new q();
        s renderersFactory = new s(context);
        player = new T(context, renderersFactory, trackSelector, loadControl, null, b.e.a.a.m.q.a(context), new b.e.a.a.a.a_2.a_3(), F.a());

        this.handler = new Handler();
        this.eventListener = new EventListener();
        this.seekDispatcher = new p();
        this.progressUpdater = new ProgressTicker(this);
        this.sourcePreparer = new SourcePreparer(this);
    }

    @Override
    public boolean d() {
        int playbackState = player.getPlaybackState();
        // 1 = idle, 4 = ended
        return playbackState != 1
                && playbackState != 4
                && player.b();
    }

    /**
     * Teardown order matters here. Pending runnables are cancelled first, then eventListener is
     * removed from both registries that a(PlaybackGlueHost) added it to. Next the surface callback
     * is detached and the current prepared state is reported. Only after that are the player's
     * parts released.
     */
    @Override
    public void g() {
        // Queued ticks and retries would otherwise run on the released player
        handler.removeCallbacks(progressUpdater);
        handler.removeCallbacks(sourcePreparer);
        // Remove the event listener from the player
        player.k();
        x playerImpl = player.c;
        // Both lists, g here and f_3 below, are cleared of the listener because
        // a(PlaybackGlueHost) added it to both.
        for (m_2.a_2 listenerHolder : playerImpl.g) {
            if (listenerHolder.a.equals(eventListener)) {
                listenerHolder.b = true;
                playerImpl.g.remove(listenerHolder);
            }
        }
        player.f_3.remove(eventListener);
        if (surfaceHolder != null) {
            surfaceHolder.setSurfaceHolderCallback(null);
            surfaceHolder = null;
        }
        hasSurface = false;
        // surfaceHolder is already null here, so updatePreparedState reduces to playbackState !=
        // 1. a(this, false) forces off the flag that updateState sets from state == 2.
        j.a_2 a_5 = this.a_5;
        a_5.a(this, false);
        a_5.e(this);
        updatePreparedState(a_5);
        player.b(false);
        player.k();
        player.n_3.a();
        player.c.l();
        player.j();
        if (player.o != null) {
            if (player.p) {
                player.o.release();
            }
            player.o = null;
        }
        if (player.x != null) {
            ((l) player.x).a(player.m);
            player.x = null;
        }
        if (player.A) {
            Objects.requireNonNull(player.z);
            player.z.b(0);
            player.A = false;
        }
        ((b.e.a.a.m.q) player.l_2).h.a(player.m);
        Collections.emptyList();
    }

    /**
     * h and i differ only in the flag passed to seekDispatcher.a (false here, true in i) and in
     * i's restart from the ended state. Both then call a_5.e.
     */
    @Override
    public void h() {
        seekDispatcher.a(player, false);
        a_5.e(this);
    }

    @Override
    public void i() {
        if (player.getPlaybackState() == 4) {
            // Ended: seek back to the default position of the current window
            player.k();
            // TIME_UNSET (Long.MIN_VALUE + 1) is the unset-time marker, so the seek lands
            // on the window's default position.
            seekDispatcher.a(player, player.c.d(), o_2.TIME_UNSET);
        }
        seekDispatcher.a(player, true);
        a_5.e(this);
    }

    /**
     * Delay in milliseconds between ProgressTicker runs; 16 ms gives about 62 updates per second
     * while playing.
     */
    public int getUpdatePeriod() {
        return 16;
    }

    /**
     * Called when a host is attached and on every state change from the listener. It reports any
     * prepared change, then e, then the flag a_5.a(this, state == 2), and at state 4 it also calls
     * d. For example, at state 4 the flag is false and d is called on every such update.
     */
    public void updateState() {
        j.a_2 a_5 = this.a_5;
        updatePreparedState(a_5);
        a_5.e(this);
        int state = player.getPlaybackState();
        a_5.a(this, state == 2);
        if (state == 4) {
            a_5.d(this);
        }
    }

    /**
     * A null URL or an unknown type returns false and leaves mediaSource and the player untouched.
     * On success, mediaSource is replaced before it reaches player.a, so a later retry uses the
     * new source.
     */
    @Override
    public boolean a(String videoUrl) {
        if (videoUrl == null) return false;
        Uri videoURI = Uri.parse(videoUrl);
        //Creates a Factory to load data from the network.
        String userAgent = F.a(context, USER_AGENT);
        b.e.a.a.m.s dataSourceFactory = new b.e.a.a.m.s(context, userAgent);
        // This is the MediaSource representing the media to be played.
        int type = F.a(videoURI);
        switch (type) {
            case 1: { // smooth streaming
                Logger.log(" TYPE_SS  ");
                b.e.a.a.j.e.b_2.a_2 chunkSourceFactory = new b.e.a.a.j.e.b_2.a_2(dataSourceFactory);
                b.e.a.a.m.v loadErrorPolicy = new b.e.a.a.m.v();
                b.e.a.a.j.p loaderFactory = new b.e.a.a.j.p();
                b.e.a.a.j.e.a.b_2 manifestParser = new b.e.a.a.j.e.a.b_2();
                mediaSource = new SsMediaSource(null, videoURI, dataSourceFactory, manifestParser, chunkSourceFactory, loaderFactory, loadErrorPolicy, 30000L, null, null);
                break;
            }
            case 0: { // DASH
                Logger.log(" TYPE_DASH  ");

                b.e.a.a.j.c.i.a_2 chunkSourceFactory = new b.e.a.a.j.c.i.a_2(dataSourceFactory);
                b.e.a.a.m.v loadErrorPolicy = new b.e.a.a.m.v();
                b.e.a.a.j.p loaderFactory = new b.e.a.a.j.p();
                b.e.a.a.j.c.a.c_2 manifestParser = new b.e.a.a.j.c.a.c_2();
                if (videoURI == null) {
                    throw new NullPointerException();
                }
                mediaSource = new DashMediaSource(null, videoURI, dataSourceFactory, manifestParser, chunkSourceFactory, loaderFactory, loadErrorPolicy, 30000L, false, null, null);
                break;
            }
            case 2: { // HLS
                Logger.log(" TYPE_HLS  ");

                b.e.a.a.j.d.e hlsDataSourceFactory = new b.e.a.a.j.d.e(dataSourceFactory);
                b.e.a.a.j.d.a.b_2 playlistParserFactory = new b.e.a.a.j.d.a.b_2();
                b.e.a.a.j.d.a.j.a_2 playlistTrackerFactory = b.e.a.a.j.d.a.c_2.a_5;
                i extractorFactory = i.a;
                b.e.a.a.m.v loadErrorPolicy = new b.e.a.a.m.v();
                b.e.a.a.j.p loaderFactory = new b.e.a.a.j.p();
                b.e.a.a.j.d.a.j playlistTracker = playlistTrackerFactory.a(hlsDataSourceFactory, loadErrorPolicy, playlistParserFactory);
                mediaSource = new HlsMediaSource(videoURI, hlsDataSourceFactory, extractorFactory, loaderFactory, loadErrorPolicy, playlistTracker, false, 1, false, null, null);
                break;
            }
            case 3: { // other
                Logger.log(" TYPE_OTHER  ");

                b.e.a.a.m.l.a_2 dataSourceFactory0;
                if (videoUrl.startsWith("http")) {
                    if (videoUrl.contains("smb=") || videoUrl.contains("ftp=")) {
                        Logger.log(" DefaultHttpDataSourceFactory  ");
                        dataSourceFactory0 = new b.e.a.a.m.u(userAgent);
                    } else {
                        String path = videoURI.getLastPathSegment();
                        //缓存
                        if (M.videoCache == null) {
                            File cacheDir = new File("mnt/sdcard/adplayer/cache/" + path);
                            if (!cacheDir.exists()) {
                                cacheDir.mkdirs();
                            }
                            M.videoCache = new u(cacheDir, new b.e.a.a.m.a.s());
                        }
                        u cache = M.videoCache;
                        // flags 3: block on cache and ignore the cache on error
                        dataSourceFactory0 = new b.e.a.a.m.a.f(cache, new b.e.a.a.m.u(userAgent), new b.e.a.a.m.x(), new b.e.a.a.m.a.d_2(cache, Long.MAX_VALUE), 3);
                    }
                } else {
                    dataSourceFactory0 = new b.e.a.a.m.s(context, userAgent);
                }

                b.e.a.a.m.v loadErrorPolicy = new b.e.a.a.m.v();
                e_2 extractorsFactory = new e_2();
                mediaSource = new b.e.a.a.j.s(videoURI, dataSourceFactory0, extractorsFactory, loadErrorPolicy, null, 1048576, null, null);
                break;
            }
            default:
                return false;
        }
        player.a(mediaSource);
        player.a(3);
        return true;
    }

    @Override
    public long b() {
        if (player.getPlaybackState() == 1) {
            return -1;
        }
        player.k();
        return player.c.getCurrentPosition();
    }

    @Override
    public long c() {
        player.k();
        long duration = player.c.j();
        return duration == o_2.TIME_UNSET ? -1 : duration;
    }

    @Override
    public boolean e() {
        boolean hasSurface = this.surfaceHolder == null || this.hasSurface;
        return (player.getPlaybackState() != 1) && hasSurface;
    }

    @Override
    public void a(PlaybackGlueHost surfaceHolder) {
        // Only SurfaceHolderGlueHost holders get the surface callback; the player listener is
        // registered in every case.
        if (surfaceHolder instanceof SurfaceHolderGlueHost) {
            this.surfaceHolder = (SurfaceHolderGlueHost) surfaceHolder;
            this.surfaceHolder.setSurfaceHolderCallback(eventListener);
        }
        // The listener goes into two registries, player.a and f_3; g removes it from both, so a
        // new registration here needs a matching removal there.
        player.a(eventListener);
        player.f_3.add(eventListener);
        updateState();
    }

    @Override
    public void a(boolean isPlaying) {
        handler.removeCallbacks(progressUpdater);
        if (isPlaying) {
            handler.postDelayed(progressUpdater, getUpdatePeriod());
        }
    }

    @Override
    public void a(long position) {
        player.k();
        seekDispatcher.a(player, player.c.d(), position);
    }

    @Override
    public long a() {
        player.k();
        x playerImpl = player.c;
        long bufferedPosition;
        if (playerImpl.k()) {
            I playbackInfo = playerImpl.r;
            bufferedPosition = playbackInfo.k.equals(playbackInfo.d) ? o_2.b(playerImpl.r.l) : playerImpl.j();
        } else if (playerImpl.m()) {
            bufferedPosition = playerImpl.u;
        } else {
            I playbackInfo = playerImpl.r;
            if (playbackInfo.k.d != playbackInfo.d.d) {
                bufferedPosition = playbackInfo.b_4.a(playerImpl.d(), playerImpl.a_5).c();
            } else {
                long loadingPosition = playbackInfo.l;
                if (playerImpl.r.k.a()) {
                    I currentInfo = playerImpl.r;
                    V.a_2 period = currentInfo.b_4.a(currentInfo.k.a, playerImpl.h);
                    long groupTime = period.a(playerImpl.r.k.b);
                    loadingPosition = groupTime == Long.MIN_VALUE ? period.c : groupTime;
                }
                bufferedPosition = playerImpl.a(playerImpl.r.k, loadingPosition);
            }
        }
        return bufferedPosition;
    }

    /**
     * prepared is true only when the player is not idle and either no holder is attached or a
     * surface exists. For example, with a holder attached at state 3, an arriving surface turns
     * false into true and f fires once. A second surface leaves the value true, and f is not
     * called again.
     */
    public final void updatePreparedState(j.a_2 callback) {
        int playbackState = player.getPlaybackState();
        boolean prepared = playbackState != 1
                && (surfaceHolder == null || this.hasSurface);
        if (this.prepared != prepared) {
            this.prepared = prepared;
            callback.f(this);
        }
    }

    /**
     * hasSurface is set first because updatePreparedState reads it at the end. A surface gives -1
     * for both size arguments, and a null surface gives 0.
     */
    public void setSurface(Surface surface) {
        this.hasSurface = surface != null;
        player.k();
        player.j();
        player.a(surface, false);
        int surfaceWidth = surface != null ? -1 : 0;
        int surfaceHeight = surface != null ? -1 : 0;
        player.a(surfaceWidth, surfaceHeight);
        updatePreparedState(a_5);
    }

    public static void resetError(ExoPlayerAdapter adapter) {
    }

    /**
     * One object serves as both player listener and SurfaceHolder.Callback. g finds it by
     * identity, so it must remain the single instance held in eventListener.
     */
    private final class EventListener extends K.b_2
            implements T.b_2, SurfaceHolder.Callback {
        @Override
        public void a(int width, int height, int unAppliedRotationDegrees,
                      float pixelWidthHeightRatio) {
            // Width is scaled by the pixel aspect ratio and height is left as is; for example, 720
            // x 576 with ratio 1.3333 reports 960 x 576.
            int actualWidth = Math.round(width * pixelWidthHeightRatio);
            ExoPlayerAdapter.this.a_5.a(ExoPlayerAdapter.this, actualWidth, height);
        }

        @Override
        public void a(boolean isLoading, int playbackState) {
            updateState();
        }

        @Override
        public void a(int width, int height) {
            b.e.a.a.o.q.a(this, width, height);
        }

        @Override
        public void b(int reason) {
            Logger.log("onPositionDiscontinuity");
            a_5.b(ExoPlayerAdapter.this);
            a_5.a(ExoPlayerAdapter.this);
        }

        @Override
        public void a(V timeline, Object manifest, int reason) {
            Logger.log("onTimelineChanged");
            a_5.c(ExoPlayerAdapter.this);
            a_5.b(ExoPlayerAdapter.this);
            a_5.a(ExoPlayerAdapter.this);
        }

        @Override
        public void a(t error) {
            Logger.log("onPlayerError");
            j.a_2 callback = a_5;
            resetError(ExoPlayerAdapter.this);
            callback.a(ExoPlayerAdapter.this,
                    error.a, context.getString(R.string.err_prepare, error.a, error.b));

            handler.postDelayed(sourcePreparer, 3000);
        }

        @Override
        public void b() {

        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            setSurface(surfaceHolder.getSurface());
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            setSurface(null);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

}
