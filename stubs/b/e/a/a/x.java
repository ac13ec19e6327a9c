package b.e.a.a;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import b.e.a.a.j.v;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer 2.9's ExoPlayerImpl under its obfuscated name: plays one media source at
 * a time through android.media.MediaPlayer and reports to the listeners in g. States as
 * ExoPlayer's: 1 idle, 2 buffering (preparing), 3 ready, 4 ended. r = the playback info,
 * u = the position asked for while nothing is prepared, a_5/h = a window and a period to fill.
 */
public final class x implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnSeekCompleteListener {
    public final CopyOnWriteArrayList<m_2.a_2> g = new CopyOnWriteArrayList<>();
    public final V.b_2 a_5 = new V.b_2();
    public final V.a_2 h = new V.a_2();
    public I r = new I(V.EMPTY, new v.a_2(null, 0), 0);
    public long u;

    boolean playWhenReady;
    int audioStreamType = 3;

    private final Context context;
    private final T owner;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private Surface surface;
    private Uri uri;
    private int state = 1;
    private boolean prepared;
    private long windowSequenceNumber;

    x(Context context, T owner) {
        this.context = context;
        this.owner = owner;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
    }

    public int getPlaybackState() {
        return state;
    }

    void prepare(v mediaSource) {
        prepared = false;
        u = 0;
        uri = mediaSource.getUri();
        r = new I(V.EMPTY, new v.a_2(mediaSource, ++windowSequenceNumber), 0);
        mediaPlayer.reset();
        setState(2);
        try {
            mediaPlayer.setAudioStreamType(audioStreamType);
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(MediaPlayer.MEDIA_ERROR_IO, e.toString());
        }
    }

    void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (prepared && state == 3) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        setState(state);
    }

    /** A position of o_2.TIME_UNSET is the window's default position, its start. */
    void seekTo(int windowIndex, long positionMs) {
        long position = positionMs == o_2.TIME_UNSET ? 0 : positionMs;
        if (!prepared) {
            u = position;
            return;
        }
        mediaPlayer.seekTo((int) position);
        for (m_2.a_2 holder : g) {
            if (!holder.b) {
                holder.a.b(1);
            }
        }
        if (state == 4) {
            if (playWhenReady) {
                mediaPlayer.start();
            }
            setState(3);
        }
    }

    void stop(boolean reset) {
        if (prepared) {
            mediaPlayer.stop();
        }
        prepared = false;
        if (reset) {
            r = new I(V.EMPTY, r.d, 0);
        }
        setState(1);
    }

    void setSurface(Surface surface) {
        this.surface = surface;
        mediaPlayer.setSurface(surface);
    }

    /** getCurrentWindowIndex */
    public int d() {
        return 0;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : u;
    }

    /** getDuration */
    public long j() {
        return prepared ? r.b_4.a(0, a_5).c() : o_2.TIME_UNSET;
    }

    /** isPlayingAd */
    public boolean k() {
        return r.d.a();
    }

    /** shouldMaskPosition */
    public boolean m() {
        return !prepared;
    }

    /** periodPositionUsToWindowPositionMs: the one period starts its window. */
    public long a(v.a_2 periodId, long positionUs) {
        return o_2.b(positionUs);
    }

    /** release */
    public void l() {
        prepared = false;
        state = 1;
        mediaPlayer.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        long durationUs = mp.getDuration() < 0 ? o_2.TIME_UNSET : mp.getDuration() * 1000L;
        String scheme = uri.getScheme();
        boolean streamed = "http".equals(scheme) || "https".equals(scheme);
        r = new I(new V(durationUs), r.d, streamed ? 0 : durationUs);
        if (u > 0) {
            mp.seekTo((int) u);
        }
        for (m_2.a_2 holder : g) {
            if (!holder.b) {
                holder.a.a(r.b_4, null, 0);
            }
        }
        if (playWhenReady) {
            mp.start();
        }
        setState(3);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(4);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        fail(what, "MediaPlayer error " + what + ", " + extra);
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (prepared && r.b_4.durationUs != o_2.TIME_UNSET) {
            r.l = r.b_4.durationUs * percent / 100;
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        owner.onVideoSizeChanged(width, height);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        for (m_2.a_2 holder : g) {
            if (!holder.b) {
                holder.a.b();
            }
        }
    }

    private void fail(int code, String message) {
        prepared = false;
        t error = new t(0, code, message);
        for (m_2.a_2 holder : g) {
            if (!holder.b) {
                holder.a.a(error);
            }
        }
        setState(1);
    }

    private void setState(int state) {
        this.state = state;
        for (m_2.a_2 holder : g) {
            if (!holder.b) {
                holder.a.a(playWhenReady, state);
            }
        }
    }
}
