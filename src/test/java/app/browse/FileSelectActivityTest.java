package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.util.M;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.db.AdplayContract;
import app.db.PlayDao;
import app.deviceid.PrefsStore;
import app.filebrowser.FileBrowser;
import app.storage.StorageVolumes;
import app.ui.transition.BaseFragment;

import com.zalvenor.adplay.FileSelectActivity;
import com.zalvenor.adplay.PlaylistSelectActivity;
import com.zalvenor.adplay.R;
import com.zalvenor.adplay.lanshare.LanService;
import com.zalvenor.adplay.model.PlayBean;

import model.ItemData;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The file picker as ItemEditFragment opens it: a removable volume on this machine, the samba share
 * that .ci/smb-share starts and an in-process FTP server, browsed and added to the provider.
 */
@RunWith(RobolectricTestRunner.class)
public class FileSelectActivityTest {

    Context context;
    File volume;
    ActivityController<FileSelectActivity> controller;
    FileSelectActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // the settings, the browser and the volume list are kept per process; each test is a new
        // process here
        PrefsStore.instance = null;
        FileBrowser.instance = null;
        StorageVolumes.instance = null;
        FileSelectFragment2.ftpClient = null;
        volume = Files.createTempDirectory("usb").toFile();
        new File(volume, "Movies").mkdir();
        for (String name : new String[]{"a.mp4", "c.mp4", "song.mp3", "Movies/b.mp4"}) {
            new File(volume, name).createNewFile();
        }
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("public:8,1", volume, "USB", UserHandle.getUserHandleForUid(0), "mounted")
                        .setIsRemovable(true).build());
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    void start(String tag, boolean single, boolean config) {
        Intent intent = new Intent(context, FileSelectActivity.class).putExtra("tag", tag);
        intent.putExtra("isSingle", single);
        if (config) intent.putExtra("isConfig", true);
        controller = Robolectric.buildActivity(FileSelectActivity.class, intent).setup();
        activity = controller.get();
        await(() -> !activity.fileListFragment.fileItems.isEmpty());
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static List<String> titles(BaseFragment fragment) {
        ArrayObjectAdapter adapter = (ArrayObjectAdapter) fragment.adapter;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.size(); i++) {
            ItemData item = (ItemData) adapter.get(i);
            titles.add((item.setable ? "[x]" : "") + item.title);
        }
        return titles;
    }

    /** Clicks the shown row with this title, as the remote's centre key does. */
    static void click(BaseFragment fragment, String title) {
        ArrayObjectAdapter adapter = (ArrayObjectAdapter) fragment.adapter;
        for (int i = 0; i < adapter.size(); i++) {
            if (title.equals(((ItemData) adapter.get(i)).title)) {
                fragment.getGridView().setSelectedPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = fragment.getGridView().findViewHolderForAdapterPosition(i);
                holder.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(title + " not in " + titles(fragment));
    }

    /** Clicks a folder or server row and waits for its listing. */
    void open(String title, String firstRow) {
        click(activity.fileListFragment, title);
        await(() -> titles(activity.fileListFragment).contains(firstRow));
    }

    void confirm() {
        click(activity.fileTabFragment, "OK");
        await(activity::isFinishing);
    }

    /** The frame's row that ItemEditFragment writes before it opens the picker. */
    long addTempRow(String category) {
        new PlayDao(context).insert(new PlayBean(0, 1, category, category, "TEMP", "", "local", 10, 20, 300, 200, 0, 24, 0, 1, 5, null));
        List<String[]> rows = rows(category);
        return Long.parseLong(rows.get(0)[0]);
    }

    /** _id, url, text of the rows of a category under the tag "local". */
    List<String[]> rows(String category) {
        List<String[]> rows = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(AdplayContract.AdplayColumns.adplayUri,
                new String[]{"_id", "url", "text", "x", "tag"}, "category = ? and tag = ?", new String[]{category, "local"}, "_id")) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)});
            }
        }
        return rows;
    }

    static List<String> urls(List<String[]> rows) {
        List<String> urls = new ArrayList<>();
        for (String[] row : rows) urls.add(row[1]);
        return urls;
    }

    @Test
    public void localVolumeListsItsFoldersAndVideosAndGoesInAndUp() {
        start("00_video", false, false);
        assertEquals("[USB]", titles(activity.fileListFragment).toString());

        open("USB", "Movies");
        assertEquals("[ .., Movies, a.mp4, c.mp4]", titles(activity.fileListFragment).toString());
        open("Movies", "b.mp4");
        assertEquals("[ .., b.mp4]", titles(activity.fileListFragment).toString());
        open(" ..", "Movies");
        assertEquals("the folder just left has the focus", 1, activity.fileListFragment.getGridView().getSelectedPosition());
        open(" ..", "USB");
        assertEquals("[USB]", titles(activity.fileListFragment).toString());
    }

    @Test
    public void aRecreatedPickerKeepsOneFragmentPerPanelAndLists() {
        start("00_video", false, false);
        activity = controller.recreate().get();
        await(() -> !activity.fileListFragment.fileItems.isEmpty());

        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.filelist_panel)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.filetab_panel)).getChildCount());
        assertEquals("[USB]", titles(activity.fileListFragment).toString());
        open("USB", "Movies");
    }

    @Test
    public void twoCheckedFilesBecomeTwoRowsWithTheFramesPlace() {
        addTempRow("00_video");
        start("00_video", false, false);
        open("USB", "Movies");
        click(activity.fileListFragment, "a.mp4");
        click(activity.fileListFragment, "c.mp4");
        assertEquals("[ .., Movies, [x]a.mp4, [x]c.mp4]", titles(activity.fileListFragment).toString());
        assertEquals("the check marks show on the files only", "[-, -, checked, checked]", badges().toString());
        confirm();

        List<String[]> rows = rows("00_video");
        List<String> urls = urls(rows);
        Collections.sort(urls);
        assertEquals("[" + volume + "/a.mp4, " + volume + "/c.mp4, TEMP]", urls.toString());
        assertEquals(rows.get(1)[1].endsWith("a.mp4") ? "a.mp4" : "c.mp4", rows.get(1)[2]);
        assertEquals("10", rows.get(2)[3]);

        PlaylistSelectActivity playlist = Robolectric.buildActivity(PlaylistSelectActivity.class,
                new Intent(context, PlaylistSelectActivity.class).putExtra("tag", "00_video")).setup().get();
        await(() -> playlist.playlistFragment.adapter != null && ((ArrayObjectAdapter) playlist.playlistFragment.adapter).size() == 2);
        List<String> listed = titles(playlist.playlistFragment);
        Collections.sort(listed);
        assertEquals(urls.subList(0, 2), listed);
    }

    /** What each shown row's badge shows: a check mark, an empty box, or nothing. */
    List<String> badges() {
        List<String> badges = new ArrayList<>();
        RecyclerView grid = activity.fileListFragment.getGridView();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            ImageView badge = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.badge);
            badges.add(badge.getVisibility() != View.VISIBLE ? "-"
                    : shadowOf(badge.getDrawable()).getCreatedFromResId() == R.drawable.ic_check_black_24dp ? "checked" : "box");
        }
        return badges;
    }

    @Test
    public void singleModeKeepsOneCheckAndTheFileTakesTheFramesRow() {
        long id = addTempRow("00_video");
        start("00_video", true, false);
        open("USB", "Movies");
        click(activity.fileListFragment, "a.mp4");
        click(activity.fileListFragment, "c.mp4");
        assertEquals("[ .., Movies, a.mp4, [x]c.mp4]", titles(activity.fileListFragment).toString());
        assertFalse("no select all in single mode", titles(activity.fileTabFragment).contains("Select all"));
        confirm();

        List<String[]> rows = rows("00_video");
        assertEquals(1, rows.size());
        assertEquals(String.valueOf(id), rows.get(0)[0]);
        assertEquals(volume + "/c.mp4", rows.get(0)[1]);
    }

    @Test
    public void selectAllChecksTheFilesAndSkipsThoseAlreadyInThePlaylist() {
        addTempRow("00_video");
        new PlayDao(context).insert(new PlayBean(0, 1, "00_video", "00_video", volume + "/a.mp4", "a.mp4", "local", 0, 0, 0, 0, 0, 0, 0, 0, 0, null));
        start("00_video", false, false);
        open("USB", "Movies");
        click(activity.fileTabFragment, "Select all");
        assertEquals("[ .., Movies, [x]a.mp4, [x]c.mp4]", titles(activity.fileListFragment).toString());
        click(activity.fileTabFragment, "Clear all");
        assertEquals("[ .., Movies, a.mp4, c.mp4]", titles(activity.fileListFragment).toString());
        click(activity.fileTabFragment, "Select all");
        confirm();

        assertEquals("[TEMP, " + volume + "/a.mp4, " + volume + "/c.mp4]", urls(rows("00_video")).toString());
    }

    @Test
    public void aTextFrameTakesTheFilesTextEvenWhenTheFileIsThereAlready() throws Exception {
        File notes = new File(volume, "notes.txt");
        Files.write(notes.toPath(), "Opening hours 9-18".getBytes(StandardCharsets.UTF_8));
        addTempRow("20_text");
        new PlayDao(context).insert(new PlayBean(0, 1, "20_text", "20_text", notes.getPath(), "old", "local", 0, 0, 0, 0, 0, 0, 0, 0, 0, null));
        start("20_text", false, false);
        open("USB", "notes.txt");
        click(activity.fileListFragment, "notes.txt");
        confirm();

        List<String[]> rows = rows("20_text");
        assertEquals("[TEMP, " + notes + ", " + notes + "]", urls(rows).toString());
        assertEquals("Opening hours 9-18", rows.get(2)[2]);
    }

    @Test
    public void configModeWritesOneRowPerLineOfTheCheckedListOnce() throws Exception {
        Files.write(new File(volume, "list.txt").toPath(), "Intro, http://127.0.0.1/intro.mp4\n".getBytes(StandardCharsets.UTF_8));
        addTempRow("00_video");
        start("00_video", true, true);
        open("USB", "list.txt");
        click(activity.fileListFragment, "list.txt");
        confirm();

        List<String[]> rows = rows("00_video");
        assertEquals("[TEMP, http://127.0.0.1/intro.mp4]", urls(rows).toString());
        assertEquals("Intro", rows.get(1)[2]);
    }

    @Test
    public void configModeWithTwoCheckedListsWritesEachLineOnce() throws Exception {
        Files.write(new File(volume, "list.txt").toPath(), "Intro, http://127.0.0.1/intro.mp4\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(volume, "list2.txt").toPath(), "Outro, http://127.0.0.1/outro.mp4\n".getBytes(StandardCharsets.UTF_8));
        addTempRow("00_video");
        start("00_video", false, true);
        open("USB", "list.txt");
        click(activity.fileListFragment, "list.txt");
        click(activity.fileListFragment, "list2.txt");
        confirm();

        List<String> urls = urls(rows("00_video"));
        Collections.sort(urls);
        assertEquals("[TEMP, http://127.0.0.1/intro.mp4, http://127.0.0.1/outro.mp4]", urls.toString());
    }

    @Test
    public void theTempRowIsTheTemplateWhenAFileRowComesFirst() {
        new PlayDao(context).insert(new PlayBean(0, 1, "00_video", "00_video", volume + "/a.mp4", "a.mp4", "local", 0, 0, 640, 360, 0, 24, 0, 1, 5, null));
        addTempRow("00_video");
        start("00_video", false, false);
        open("USB", "Movies");
        click(activity.fileListFragment, "c.mp4");
        confirm();

        List<String[]> rows = rows("00_video");
        assertEquals("[" + volume + "/a.mp4, TEMP, " + volume + "/c.mp4]", urls(rows).toString());
        assertEquals("10", rows.get(2)[3]);
    }

    @Test
    public void filesOfTheSmbShareListAndAreAdded() throws Exception {
        assertEquals(0, new ProcessBuilder("bash", ".ci/smb-share").inheritIO().start().waitFor());
        File dir = new File("/tmp/adplay-smb/share/picker");
        dir.mkdirs();
        dir.setReadable(true, false);
        dir.setExecutable(true, false);
        for (String name : new String[]{"smb1.mp4", "smb2.mp4"}) {
            File file = new File(dir, name);
            file.createNewFile();
            file.setReadable(true, false);
        }
        M.b(context, "smb", "smb://127.0.0.1:4450/media/");
        addTempRow("00_video");
        start("00_video", false, false);
        open("SMB", "picker");
        open("picker", "smb1.mp4");
        assertEquals("[ .., smb1.mp4, smb2.mp4]", titles(activity.fileListFragment).toString());
        click(activity.fileListFragment, "smb2.mp4");
        confirm();

        assertEquals("[TEMP, smb://127.0.0.1:4450/media/picker/smb2.mp4]", urls(rows("00_video")).toString());
    }

    @Test
    public void filesOfTheFtpServerListAndAreAdded() throws Exception {
        File root = Files.createTempDirectory("ftp").toFile();
        new File(root, "clips").mkdir();
        new File(root, "clips/ftp1.mp4").createNewFile();
        int port = freePort();
        FtpServer server = ftpServer(root, port);
        try {
            M.b(context, "ftp", "ftp://adplay:secret@127.0.0.1:" + port);
            addTempRow("00_video");
            start("00_video", false, false);
            open("FTP", "clips");
            open("clips", "ftp1.mp4");
            click(activity.fileListFragment, "ftp1.mp4");
            confirm();
        } finally {
            server.stop();
        }
        assertEquals("[TEMP, ftp://adplay:secret@127.0.0.1:" + port + "/clips/ftp1.mp4]", urls(rows("00_video")).toString());
    }

    @Test
    public void imagesOnTheShareAndTheServerShowThroughTheLanProxy() throws Exception {
        assertEquals(0, new ProcessBuilder("bash", ".ci/smb-share").inheritIO().start().waitFor());
        File dir = new File("/tmp/adplay-smb/share/pics");
        dir.mkdirs();
        dir.setReadable(true, false);
        dir.setExecutable(true, false);
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        File smbPicture = new File(dir, "smb.png");
        ImageIO.write(image, "png", smbPicture);
        smbPicture.setReadable(true, false);
        File root = Files.createTempDirectory("ftp").toFile();
        ImageIO.write(image, "png", new File(root, "ftp.png"));
        int port = freePort();
        FtpServer server = ftpServer(root, port);
        M.b(context, "smb", "smb://127.0.0.1:4450/media/");
        M.b(context, "ftp", "ftp://adplay:secret@127.0.0.1:" + port);
        // the host starts the service that the item view asks for
        ServiceController<LanService> service = Robolectric.buildService(LanService.class).create().startCommand(0, 1);
        try {
            start("02_image", false, false);
            open("SMB", "pics");
            open("pics", "smb.png");
            awaitThumbnail(1);
            open(" ..", "pics");
            open(" ..", "FTP");
            open("FTP", "ftp.png");
            awaitThumbnail(1);
        } finally {
            service.destroy();
            server.stop();
        }
    }

    @Test
    public void theFtpServerListsAgainAfterItRestarts() throws Exception {
        File root = Files.createTempDirectory("ftp").toFile();
        new File(root, "clips").mkdir();
        int port = freePort();
        FtpServer server = ftpServer(root, port);
        try {
            M.b(context, "ftp", "ftp://adplay:secret@127.0.0.1:" + port);
            start("00_video", false, false);
            open("FTP", "clips");
            open(" ..", "FTP");
            server.stop();
            server = ftpServer(root, port);
            open("FTP", " ..");
            open(" ..", "FTP");
            open("FTP", "clips");
        } finally {
            server.stop();
        }
    }

    void awaitThumbnail(int position) {
        await(() -> ((ImageView) activity.fileListFragment.getGridView().findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.thumb)).getDrawable() != null);
    }

    @Test
    public void unreachableServersSaySoAndTheListGoesBack() throws Exception {
        M.b(context, "ftp", "ftp://adplay:secret@127.0.0.1:" + freePort());
        M.b(context, "smb", "smb://127.0.0.1:" + freePort() + "/media/");
        start("00_video", false, false);
        for (String server : new String[]{"FTP", "SMB"}) {
            open(server, " ..");
            assertEquals(server, "Connection failed", ShadowToast.getTextOfLatestToast());
            assertEquals("[ ..]", titles(activity.fileListFragment).toString());
            open(" ..", "USB");
        }
        open("USB", "Movies");
    }

    public static int freePort() throws Exception {
        try (ServerSocket probe = new ServerSocket(0)) {
            return probe.getLocalPort();
        }
    }

    public static FtpServer ftpServer(File root, int port) throws Exception {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("adplay");
        user.setPassword("secret");
        user.setHomeDirectory(root.getAbsolutePath());
        factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        factory.getUserManager().save(user);
        FtpServer server = factory.createServer();
        server.start();
        return server;
    }
}
