/*
 * Robolectric tests that insert rows through PlayDao, call start to bring up the player, advance
 * time with idle, then check which URL the video frame holds, whether its player is playing and
 * how many media sources were prepared. Every test inserts its rows before calling start. The
 * prepared list is filled by the media info provider installed in setUp, so its size counts the
 * sources handed to shadow media players. Each stock source reports a 3000 ms duration, which sets
 * the timings the tests idle for.
 */
package com.zalvenor.adplay;

import static com.zalvenor.adplay.AdplayerActivityTest.frame;
import static com.zalvenor.adplay.AdplayerActivityTest.idle;
import static com.zalvenor.adplay.AdplayerActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.util.M;

import android.Manifest;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;

import adplay.menu.PlayFragment;
import app.db.PlayDao;
import app.deviceid.PrefsStore;
import app.media.ui.Camera2VideoFragment;
import app.media.ui.PlaybackFragment;
import app.player.MediaPlayerAdapter;

import com.zalvenor.adplay.model.PlayBean;
import com.zalvenor.adplay.widget.SubtitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** The rules the frames play by: repeat modes, the player setting, retries, audio, scrolling, camera. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {
    Application app;
    PlayDao dao;
    /**
     * Every source given to a shadow media player, in order; tests read its size to tell a fresh
     * load from a restart.
     */
    final List<Object> prepared = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The settings' store is one per process; each test is a new device.
        PrefsStore.instance = null;
        dao = new PlayDao(app);
        ShadowChoreographer.setPaused(true);
        // Each item reports a 3000 ms duration and a 10 ms preparation delay, so one pass over a
        // two-item list takes about 6000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            prepared.add(source);
            return new ShadowMediaPlayer.MediaInfo(3000, 10);
        });
    }

    void video(String url, int mode) {
        // Every row lands in category "00_video" with the url given twice, a 640 by 360 size, and
        // the repeat mode as the fifteenth argument.
        dao.insert(new PlayBean(0, 0, "00_video", "00_video", url, url, "local", 0, 0, 640, 360, 0, 24, 0, mode, 0));
    }

    static PlaybackFragment videoFrame() {
        // The cast fails if the fragment registered under the video category is of another kind.
        return (PlaybackFragment) PlayFragment.fragments.get("00_video");
    }

    static String playing() {
        return PlaybackFragment.getCurrentBean(videoFrame()).url;
    }

    @Test
    public void modeZeroStartsOverAfterTheLastItem() {
        video("/sdcard/a.mp4", 0);
        video("/sdcard/b.mp4", 0);
        start();
        idle(6000);
        assertEquals("/sdcard/a.mp4", playing());
        assertTrue(PlaybackFragment.getPlayer(videoFrame()).isPlaying());
        // The three preparations are a, b and a again: after two 3000 ms items the list wraps to
        // its head.
        assertEquals(3, prepared.size());
    }

    @Test
    public void modeOneReplaysTheSameItem() {
        video("/sdcard/a.mp4", 1);
        video("/sdcard/b.mp4", 1);
        start();
        idle(3000);
        assertEquals("/sdcard/a.mp4", playing());
        assertTrue(PlaybackFragment.getPlayer(videoFrame()).isPlaying());
        // A single preparation means the replay restarts the already loaded source instead of
        // setting it again.
        assertEquals(1, prepared.size());
    }

    @Test
    public void modeTwoStopsAfterTheLastItem() {
        video("/sdcard/a.mp4", 2);
        video("/sdcard/b.mp4", 2);
        start();
        idle(3000);
        assertEquals("/sdcard/b.mp4", playing());
        // A full duration later the list has not wrapped: b stays current and its player has
        // stopped.
        idle(3000);
        assertEquals("/sdcard/b.mp4", playing());
        assertFalse(PlaybackFragment.getPlayer(videoFrame()).isPlaying());
    }

    @Test
    public void playerSettingOnePlaysThroughMediaPlayerAdapter() {
        M.b(app, "player", "1");
        video("/sdcard/a.mp4", 0);
        video("/sdcard/b.mp4", 0);
        start();
        // With "player" and "1" passed to M.b before start, the frame's player uses a
        // MediaPlayerAdapter and still moves on to b after 3000 ms.
        assertTrue(PlaybackFragment.getPlayer(videoFrame()).getPlayerAdapter() instanceof MediaPlayerAdapter);
        assertTrue(PlaybackFragment.getPlayer(videoFrame()).isPlaying());
        idle(3000);
        assertEquals("/sdcard/b.mp4", playing());
        assertTrue(PlaybackFragment.getPlayer(videoFrame()).isPlaying());
    }

    @Test
    public void aMediaErrorIsRetriedThreeSecondsLater() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            prepared.add(source);
            // A 20000 ms source outlasts the whole test, so a second preparation can only come
            // from the retry.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(20000, 10);
            if (prepared.size() == 1) {
                // Only the first source fails, 500 ms in, with what 1 and extra -1004,
                // MediaPlayer's MEDIA_ERROR_UNKNOWN and MEDIA_ERROR_IO.
                info.scheduleErrorAtOffset(500, 1, -1004);
            }
            return info;
        });
        video("/sdcard/a.mp4", 0);
        start();
        idle(600);
        assertFalse(PlaybackFragment.getPlayer(videoFrame()).isPlaying());
        idle(2000);
        // At 2600 ms there has been no retry yet, and by 4100 ms there has, which brackets a retry
        // about 3000 ms after the error at 500 ms.
        assertEquals(1, prepared.size());
        idle(1500);
        assertEquals(2, prepared.size());
        assertTrue(PlaybackFragment.getPlayer(videoFrame()).isPlaying());
    }

    @Test
    public void aPlayerGivesUpTheAudioFocusWhenItGoes() {
        video("/sdcard/a.mp4", 0);
        AdplayerActivity activity = start();
        PlaybackFragment video = videoFrame();
        ShadowAudioManager audio = shadowOf(app.getSystemService(AudioManager.class));
        // Matching is by identity: the listener the frame registered must be the very one it
        // abandons after removeFragment.
        assertSame(video.audioFocusListener, audio.getLastAudioFocusRequest().listener);
        activity.removeFragment(video);
        idle(100);
        assertSame(video.audioFocusListener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void audioTurnsTheDiscOverTheHiddenPicture() {
        dao.insert(new PlayBean(0, 0, "05_audio", "05_audio", "/sdcard/a.mp3", "", "local", 0, 0, 48, 48, 0, 24, 0, 0, 0));
        start();
        PlaybackFragment audio = (PlaybackFragment) PlayFragment.fragments.get("05_audio");
        // The audio row has an empty second url and a 48 by 48 size; alphas are compared with no
        // tolerance, so 1 and 0 must be exact.
        assertEquals(1f, audio.Ra.getAlpha(), 0f);
        assertNotNull(audio.Ra.getAnimation());
        assertEquals(0f, audio.getSurfaceView().getAlpha(), 0f);
    }

    @Test
    public void subtitleMovesOnePixelEachIntervalMs() {
        dao.insert(new PlayBean(0, 0, "30_subtitle", "30_subtitle", "", "Scrolling news", "local", 0, 0, 1920, 128, 0, 24, 0, 0, 5));
        start();
        SubtitleView view = frame("30_subtitle").findViewById(R.id.subtitle_view);
        int before = view.getScrollX();
        idle(1000);
        int moved = view.getScrollX() - before;
        // With the row's last value 5, one pixel per 5 ms gives 200 pixels over 1000 ms; the 195
        // to 205 window allows a few ticks either way.
        assertTrue("moved " + moved, moved >= 195 && moved <= 205);
    }

    @Test
    public void cameraFrameShowsThePreviewOnceTheTextureIsReady() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Grants the CAMERA permission and adds a camera with id "0" to the shadow CameraManager,
        // giving the fragment a device to open.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        dao.insert(new PlayBean(0, 0, "04_camera", "04_camera", "local", "", "local", 0, 0, 960, 540, 0, 24, 0, 0, 0));
        start();
        Camera2VideoFragment camera = (Camera2VideoFragment) PlayFragment.fragments.get("04_camera");
        // Nothing is opened before the texture exists, so the device is still null here.
        assertNull(camera.cameraDevice);

        // The device hands the view its texture.
        camera.onSurfaceTextureAvailable(new SurfaceTexture(0), 960, 540);
        // Opening a camera2 device and creating its session answer through callbacks, so a 100 ms
        // idle comes before both fields are checked.
        idle(100);
        assertNotNull(camera.cameraDevice);
        assertNotNull(camera.previewSession);
    }
}
