package com.zalvenor.adplay;

import static adplay.menu.MainScreenTest.classesOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.util.M;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import adplay.menu.PlayFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import app.db.PlayDao;
import app.deviceid.PrefsStore;
import app.media.ui.ImageFragment;
import app.media.ui.ImageListFragment;
import app.media.ui.PlaybackFragment;
import app.media.ui.QrcodeFragment;

import com.bumptech.glide.Glide;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalvenor.adplay.lanshare.LanService;
import com.zalvenor.adplay.model.PlayBean;
import com.zalvenor.adplay.widget.MyQrcodeView;
import com.zalvenor.adplay.widget.SubtitleView;
import com.zalvenor.lib.base.BaseFragmentActivity;

import org.apache.ftpserver.FtpServer;
import app.browse.FileSelectActivityTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** AdplayerActivity playing the rows of one tag, one job a test. */
@RunWith(RobolectricTestRunner.class)
public class AdplayerActivityTest {
    Application app;
    PlayDao dao;
    /** The media each simulated MediaPlayer was given, in turn. */
    final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The settings' store is one per process; each test is a new device.
        PrefsStore.instance = null;
        dao = new PlayDao(app);
        // Frames come only as the clock moves, so the audio frame's endless turn cannot hold idle().
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(3000, 10);
        });
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    void row(String category, String url, String text, int x, int y, int w, int h, int time) {
        dao.insert(new PlayBean(0, 0, category, category, url, text, "local", x, y, w, h, 0, 24, 0xFFFFFFFF, 0, time));
    }

    static void idle(long millis) {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static AdplayerActivity start() {
        return settle(Robolectric.buildActivity(AdplayerActivity.class).setup().get());
    }

    static <A extends FragmentActivity> A settle(A activity) {
        // The loaders query on threads of their own: they finish in real time, the clock barely moves.
        for (int i = 0; i < 500 && (i < 3 || loading(activity)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle(500);
        return activity;
    }

    static boolean loading(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (LoaderManager.getInstance(fragment).hasRunningLoaders()) {
                return true;
            }
        }
        return false;
    }

    static View frame(String category) {
        return PlayFragment.frameLayouts.get(category);
    }

    File png(String name, int width, int height) throws Exception {
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void laysOutEachFrameAtItsPlaceAndSize() throws Exception {
        String image = png("a.png", 32, 32).getPath();
        row("00_video", "/sdcard/a.mp4", "clip", 0, 0, 640, 360, 0);
        row("05_audio", "/sdcard/a.mp3", "song", 1800, 40, 48, 48, 0);
        row("01_banner", image, "", 640, 0, 400, 200, 5);
        row("02_image", image, "", 640, 200, 300, 160, 5000);
        row("21_log", image, "", 20, 20, 100, 100, 0);
        row("22_qr", "https://example.org/", "", 1620, 780, 300, 300, 0);
        row("03_WEB", "file:///android_asset/none.html", "", 0, 400, 600, 300, 0);
        row("20_text", "", "Welcome", 200, 100, 1000, 100, 2);
        row("30_subtitle", "", "News of the day", 0, 900, 1920, 128, 1);

        start();

        int[][] places = {{0, 0, 640, 360}, {1800, 40, 48, 48}, {640, 0, 400, 200}, {640, 200, 300, 160},
                {20, 20, 100, 100}, {1620, 780, 300, 300}, {0, 400, 600, 300}, {200, 100, 1000, 100},
                {0, 900, 1920, 128}};
        String[] categories = {"00_video", "05_audio", "01_banner", "02_image", "21_log", "22_qr", "03_WEB",
                "20_text", "30_subtitle"};
        for (int i = 0; i < categories.length; i++) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) frame(categories[i]).getLayoutParams();
            assertEquals(categories[i], places[i][0], lp.leftMargin);
            assertEquals(categories[i], places[i][1], lp.topMargin);
            assertEquals(categories[i], places[i][2], lp.width);
            assertEquals(categories[i], places[i][3], lp.height);
            assertNotNull(categories[i], PlayFragment.fragments.get(categories[i]).getView());
        }
        assertEquals("Welcome", ((TextView) frame("20_text").findViewById(R.id.marquee_text)).getText().toString());
        assertEquals("News of the day",
                ((SubtitleView) frame("30_subtitle").findViewById(R.id.subtitle_view)).getText().toString());
        // Unlicensed, the nag subtitle is added too.
        assertFalse(((SubtitleView) frame("30_subtitle2147483647").findViewById(R.id.subtitle_view)).getText().toString().isEmpty());
    }

    @Test
    public void playersReportPlayingAndMoveOnAtTheEnd() {
        row("00_video", "/sdcard/a.mp4", "first", 0, 0, 640, 360, 0);
        row("00_video", "/sdcard/b.mp4", "second", 0, 0, 640, 360, 0);
        start();
        PlaybackFragment video = (PlaybackFragment) PlayFragment.fragments.get("00_video");

        assertTrue(PlaybackFragment.getPlayer(video).isPlaying());
        assertEquals("/sdcard/a.mp4", PlaybackFragment.getCurrentBean(video).url);
        idle(3000);
        assertEquals("/sdcard/b.mp4", PlaybackFragment.getCurrentBean(video).url);
        assertEquals(DataSource.toDataSource(app, Uri.parse("/sdcard/b.mp4")), played.get(played.size() - 1));
        assertTrue(PlaybackFragment.getPlayer(video).isPlaying());
    }

    @Test
    public void imagesChangeAfterTheirTime() throws Exception {
        row("02_image", png("a.png", 64, 32).getPath(), "", 0, 0, 200, 200, 1000);
        row("02_image", png("b.png", 32, 64).getPath(), "", 0, 0, 200, 200, 1000);
        start();
        ImageListFragment images = (ImageListFragment) PlayFragment.fragments.get("02_image");
        ImageView view = frame("02_image").findViewById(R.id.imageView);

        Drawable first = waitForImage(view, null);
        assertEquals(1, images.index);
        idle(300);
        assertEquals(first, view.getDrawable());
        idle(700);
        waitForImage(view, first);
        assertEquals(0, images.index);
    }

    static Drawable waitForImage(ImageView view, Drawable previous) throws InterruptedException {
        for (int i = 0; i < 400 && (view.getDrawable() == null || view.getDrawable() == previous); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotEquals(previous, view.getDrawable());
        return view.getDrawable();
    }

    @Test
    public void qrCodeDecodesBackToTheText() throws Exception {
        row("22_qr", "https://example.org/adplay?id=42", "", 0, 0, 300, 300, 0);
        start();
        MyQrcodeView view = frame("22_qr").findViewById(R.id.qrcode_view);

        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("https://example.org/adplay?id=42", new QRCodeReader().decode(code).getText());
    }

    @Test
    public void logoAndQrFramesComeBackWhenTheSystemRecreatesThem() throws Exception {
        row("21_log", png("a.png", 32, 32).getPath(), "", 0, 0, 100, 100, 0);
        row("22_qr", "https://example.org/adplay?id=42", "", 0, 0, 300, 300, 0);
        ActivityController<BaseFragmentActivity> host = Robolectric.buildActivity(BaseFragmentActivity.class).setup();
        host.get().addFragment(android.R.id.content, new ImageFragment("21_log", "local"));
        host.get().addFragment(android.R.id.content, new QrcodeFragment("22_qr", "local"));
        shadowOf(Looper.getMainLooper()).idle();

        // The process goes and the system brings the screen back from its saved state.
        Bundle saved = new Bundle();
        host.saveInstanceState(saved).pause().stop().destroy();
        List<Fragment> restored = settle(Robolectric.buildActivity(BaseFragmentActivity.class).setup(saved).get())
                .getSupportFragmentManager().getFragments();
        waitForImage(((ImageFragment) restored.get(0)).imageView, null);
        waitForImage(((QrcodeFragment) restored.get(1)).qrcodeView, null);
    }

    @Test
    public void theScreenComesBackWithOnePlayerWhenTheSystemRecreatesIt() {
        row("20_text", "", "Shown", 0, 0, 600, 50, 0);
        ActivityController<AdplayerActivity> controller = Robolectric.buildActivity(AdplayerActivity.class).setup();
        String before = classesOf(settle(controller.get()).getSupportFragmentManager().getFragments());
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved).pause().stop().destroy();
        AdplayerActivity activity = settle(Robolectric.buildActivity(AdplayerActivity.class).setup(saved).get());

        assertEquals(before, classesOf(activity.getSupportFragmentManager().getFragments()));
        assertNotNull(frame("20_text"));
    }

    @Test
    public void rowsOfAnotherTagOrDisabledAreNotShown() {
        row("20_text", "", "Shown", 0, 0, 600, 50, 0);
        dao.insert(new PlayBean(0, 0, "00_video", "00_video", "/sdcard/a.mp4", "", "server", 0, 0, 640, 360, 0, 24, 0, 0, 0));
        dao.insert(new PlayBean(0, 1, "21_log", "21_log", "/sdcard/a.png", "", "local", 0, 0, 100, 100, 0, 24, 0, 0, 0));
        start();

        assertNotNull(frame("20_text"));
        assertEquals(null, frame("00_video"));
        assertEquals(null, frame("21_log"));
    }

    @Test
    public void aTagWithNoRowsShowsTheEmptyText() {
        AdplayerActivity activity = start();

        TextView empty = activity.findViewById(R.id.empty_text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(app.getString(R.string.empty_play), empty.getText().toString());
        assertTrue(PlayFragment.frameLayouts.isEmpty());
    }

    @Test
    public void mediaOnSmbAndFtpGoThroughTheLanProxy() throws Exception {
        File ftpRoot = Files.createTempDirectory("ftp").toFile();
        Files.write(new File(ftpRoot, "clip.mp4").toPath(), "ftp media".getBytes());
        int port = FileSelectActivityTest.freePort();
        FtpServer ftpServer = FileSelectActivityTest.ftpServer(ftpRoot, port);
        assertEquals(0, new ProcessBuilder("bash", ".ci/smb-share").inheritIO().start().waitFor());
        File smbFile = new File("/tmp/adplay-smb/share/logo.png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", smbFile);
        smbFile.setReadable(true, false);
        M.b(app, "smb", "127.0.0.1");
        String ftpUrl = "ftp://adplay:secret@127.0.0.1:" + port + "/clip.mp4";
        row("00_video", ftpUrl, "", 0, 0, 640, 360, 0);
        row("21_log", "smb://127.0.0.1:4450/media/logo.png", "", 0, 400, 100, 100, 0);
        // The proxy runs already, as MainActivity starts it.
        ServiceController<LanService> service = Robolectric.buildService(LanService.class).create().startCommand(0, 1);
        for (int i = 0; i < 100 && service.get().lanServer.serverSocket == null; i++) Thread.sleep(20);
        try {
            start();
            // The frames ask for it too.
            Intent asked = shadowOf(app).getNextStartedService();
            while (asked != null && !LanService.class.getName().equals(asked.getComponent().getClassName())) {
                asked = shadowOf(app).getNextStartedService();
            }
            assertNotNull(asked);

            String proxied = M.ftpProxyUrl(ftpUrl);
            assertTrue(proxied.startsWith("http://127.0.0.1:2345/"));
            assertEquals(DataSource.toDataSource(app, Uri.parse(proxied)), played.get(played.size() - 1));
            try (InputStream in = new URL(proxied).openStream()) {
                assertEquals("ftp media", new String(in.readAllBytes()));
            }
            waitForImage(frame("21_log").findViewById(R.id.imageView), null);
        } finally {
            service.destroy();
            ftpServer.stop();
        }
    }
}
