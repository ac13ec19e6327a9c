package adplay.menu;

import static app.browse.FileSelectActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.util.M;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.test.platform.app.InstrumentationRegistry;

import app.browse.FileSelectActivityTest;
import app.db.AdplayContract;
import app.db.PlayDao;
import app.deviceid.PrefsStore;
import app.dialog.FormDialog;
import app.dialog.MessageDialog;
import app.dialog.SizePickerDialog;
import app.focus.DefaultItemFocusListener;
import app.focus.MainItemFocusListener;
import app.focus.VideoItemFocusListener;
import app.ui.transition.BaseFragment;

import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;
import com.zalvenor.adplay.AdplayerActivity;
import com.zalvenor.adplay.FileSelectActivity;
import com.zalvenor.adplay.MainActivity;
import com.zalvenor.adplay.R;
import com.zalvenor.adplay.lanshare.LanService;
import com.zalvenor.adplay.model.PlayBean;
import com.zalvenor.adplay.temp.FetchDataService;
import com.zalvenor.adplay.views.ItemDefaultView;
import com.zalvenor.adplay.views.ItemMainView;
import com.zalvenor.adplay.views.ItemVideoView;

import model.ItemData;

import org.apache.ftpserver.FtpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The main screen as the launcher starts it: the preview, the screen menu, the item editor, the
 * settings menu and its logins, driven as the remote drives them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch-dpad")
public class MainScreenTest {

    Context context;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrefsStore.instance = null;
    }

    @After
    public void tearDown() {
        if (controller != null && !activity.isDestroyed()) controller.pause().stop().destroy();
    }

    void start() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        idle(1000);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The fragment that the screen menu's selection shows in the editors' panel. */
    BaseFragment shown() {
        return (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.adplay_container_fragment);
    }

    /** Moves the screen menu's selection to this title; the panel follows it. */
    <T extends BaseFragment> T open(String title, Class<T> type) {
        activity.menuFragment.getGridView().setSelectedPosition(indexOf(activity.menuFragment, title));
        idle(300);
        await(() -> type.isInstance(shown()) && shown().adapter != null && ((ArrayObjectAdapter) shown().adapter).size() > 1);
        return type.cast(shown());
    }

    static List<String> rows(BaseFragment fragment) {
        ArrayObjectAdapter adapter = (ArrayObjectAdapter) fragment.adapter;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.size(); i++) {
            ItemData item = (ItemData) adapter.get(i);
            rows.add(item.value == null || item.value.isEmpty() ? item.title : item.title + "=" + item.value);
        }
        return rows;
    }

    static ItemData item(BaseFragment fragment, String title) {
        return (ItemData) ((ArrayObjectAdapter) fragment.adapter).get(indexOf(fragment, title));
    }

    static int indexOf(BaseFragment fragment, String title) {
        ArrayObjectAdapter adapter = (ArrayObjectAdapter) fragment.adapter;
        for (int i = 0; i < adapter.size(); i++) {
            if (title.equals(((ItemData) adapter.get(i)).title)) return i;
        }
        throw new AssertionError(title + " not in " + rows(fragment));
    }

    /** The row's view, once the remote has moved the focus to the row with this title. */
    static View focus(BaseFragment fragment, String title) {
        int i = indexOf(fragment, title);
        fragment.getGridView().setSelectedPosition(i);
        idle(50);
        View view = fragment.getGridView().findViewHolderForAdapterPosition(i).itemView;
        assertTrue(view.requestFocus());
        return view;
    }

    /** A key of the remote, through the window as the device hands it on; a slow press. */
    void press(int keyCode) throws InterruptedException {
        Thread.sleep(200);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, action, keyCode,
                    0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_FROM_SYSTEM, InputDevice.SOURCE_DPAD));
            idle(0);
        }
        idle(300);
    }

    void key(BaseFragment fragment, String title, int keyCode) throws InterruptedException {
        focus(fragment, title);
        press(keyCode);
    }

    void click(BaseFragment fragment, String title) {
        focus(fragment, title).performClick();
        idle(300);
    }

    <T> T dialog(String tag, Class<T> type) {
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    long addRow(String category, String tag, int able, String url) {
        new PlayDao(context).insert(new PlayBean(0, able, category, category, url, "", tag, 10, 20, 640, 360, 0, 24, 0, 0, 5, null));
        try (Cursor c = query(null, null)) {
            c.moveToLast();
            return c.getLong(c.getColumnIndex("_id"));
        }
    }

    Cursor query(String selection, String[] args) {
        return context.getContentResolver().query(AdplayContract.AdplayColumns.adplayUri, null, selection, args, "_id");
    }

    int column(long id, String column) {
        try (Cursor c = query("_id = ?", new String[]{String.valueOf(id)})) {
            assertTrue(c.moveToFirst());
            return c.getInt(c.getColumnIndex(column));
        }
    }

    @Test
    public void thePreviewZoomedWithItsHeaderAndTheScreenMenuShowAndTheServicesStart() {
        start();
        assertEquals(R.id.main_panel, ((View) activity.adFragment.getView().getParent()).getId());
        assertEquals(0.7f, activity.mainPanel.getScaleX(), 0.001f);
        assertEquals(View.VISIBLE, activity.adFragment.headerView.getVisibility());
        assertEquals(View.VISIBLE, activity.rightPanel.getVisibility());
        assertEquals("[Video, Banner, Audio, Images, Logo, Camera, Subtitle, Text, Web page, QR code, Screen, Settings]",
                rows(activity.menuFragment).toString());
        Set<String> services = new HashSet<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
            services.add(i.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(FetchDataService.class.getName()));
        assertTrue(services.toString(), services.contains(LanService.class.getName()));
    }

    @Test
    public void rightTwiceOnXMovesTheRowAndThePreviewFrame() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        long id = addRow("00_video", "local", 0, video.getPath());
        start();
        ItemEditFragment editor = open("Video", ItemEditFragment.class);
        assertEquals("[Video frame=Disable, X=10, Y=20, Width=640, Height=360, Add files, Add from a list file, Playlist, Play full screen]",
                rows(editor).toString());
        await(() -> PlayFragment.frameLayouts.get("00_video") != null);

        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Video frame", ((ItemData) ((ArrayObjectAdapter) editor.adapter).get(editor.getGridView().getSelectedPosition())).title);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);

        assertEquals(12, column(id, "x"));
        await(() -> ((FrameLayout.LayoutParams) PlayFragment.frameLayouts.get("00_video").getLayoutParams()).leftMargin == 12);
        assertEquals("X=12", rows(editor).get(1));
    }

    @Test
    public void addFilesOpensTheFilePickerForTheFrame() {
        start();
        ItemEditFragment editor = open("Video", ItemEditFragment.class);
        click(editor, "Add files");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileSelectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("00_video", intent.getStringExtra("tag"));
    }

    @Test
    public void playInTheEditorShowsThePreviewFullScreenBackZoomsItThenLeaves() {
        start();
        ItemEditFragment editor = open("Video", ItemEditFragment.class);
        click(editor, "Play full screen");
        idle(1000);
        assertEquals(1f, activity.mainPanel.getScaleX(), 0.001f);
        assertEquals(View.INVISIBLE, activity.leftPanel.getVisibility());

        activity.onBackPressed();
        idle(1000);
        assertEquals(0.7f, activity.mainPanel.getScaleX(), 0.001f);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsListsTheMenuWithItsValuesAuthorShowsItsMessageAndPlayStartsThePlayer() {
        start();
        MainMenuFragment menu = open("Settings", MainMenuFragment.class);
        assertEquals("[Buy a licence=Unlicensed, Author=13000000000, Play, Start on boot=Off, Player=ExoPlayer, SMB share,"
                + " FTP server, Clear local data, Clear cache, About=" + M.g(context) + "]", rows(menu).toString());

        click(menu, "Author");
        assertTrue(dialog("Author", MessageDialog.class).getDialog().isShowing());

        click(menu, "Play");
        assertEquals(AdplayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playerAndBootStepThroughTheirOptionsAndKeepThem() throws Exception {
        start();
        MainMenuFragment menu = open("Settings", MainMenuFragment.class);
        key(menu, "Player", KeyEvent.KEYCODE_DPAD_RIGHT);
        click(menu, "Start on boot");
        assertEquals("Player=MediaPlayer", rows(menu).get(4));
        assertEquals("Start on boot=On", rows(menu).get(3));
        assertEquals("1", M.a(context, "player", "0"));
        assertEquals("1", M.a(context, "persist.adplayer.boot", "0"));

        open("Screen", ScreenOptionFragment.class);
        menu = open("Settings", MainMenuFragment.class);
        assertEquals("[Start on boot=On, Player=MediaPlayer]", rows(menu).subList(3, 5).toString());
        key(menu, "Player", KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("0", M.a(context, "player", "1"));
    }

    /** The settings menu with its SMB and FTP rows loaded. */
    MainMenuFragment menuWithServers() {
        start();
        MainMenuFragment menu = open("Settings", MainMenuFragment.class);
        await(() -> menu.smbBean != null && menu.ftpBean != null);
        return menu;
    }

    FormDialog login(MainMenuFragment menu, String row, String host, String port, String user, String password, String path) {
        ShadowToast.reset();
        click(menu, row);
        FormDialog form = dialog(row, FormDialog.class);
        form.nameField.setText(host);
        form.optionalField.setText(port);
        form.thirdField.setText(user);
        form.fourthField.setText(password);
        form.fifthField.setText(path);
        form.confirmButton.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        return form;
    }

    /** The form that a failed login shows again, with what was typed. */
    FormDialog shownAgain(String row, FormDialog failed) {
        await(() -> dialog(row, FormDialog.class) != null && dialog(row, FormDialog.class) != failed);
        return dialog(row, FormDialog.class);
    }

    @Test
    public void smbLoginToThisMachineIsSavedAndAWrongPasswordOrFolderSaysSo() throws Exception {
        assertEquals(0, new ProcessBuilder("bash", ".ci/smb-login").inheritIO().start().waitFor());
        MainMenuFragment menu = menuWithServers();

        FormDialog failed = login(menu, "SMB share", "127.0.0.1", "21", "adplay", "wrong", "media");
        assertEquals("Connection failed", ShadowToast.getTextOfLatestToast());
        assertEquals("", M.a(context, "smb", ""));
        FormDialog again = shownAgain("SMB share", failed);
        assertEquals("wrong", again.fourthValue);
        again.cancelButton.performClick();
        failed = login(menu, "SMB share", "127.0.0.1", "21", "adplay", "secret", "media/nothere");
        assertEquals("a folder that is not there", "Connection failed", ShadowToast.getTextOfLatestToast());
        shownAgain("SMB share", failed).cancelButton.performClick();

        login(menu, "SMB share", "127.0.0.1", "21", "adplay", "secret", "media");
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        assertEquals("smb://adplay:secret@127.0.0.1/media/", M.a(context, "smb", ""));
    }

    @Test
    public void ftpLoginToThisMachineIsSavedAndAWrongPasswordSaysSo() throws Exception {
        int port = FileSelectActivityTest.freePort();
        FtpServer server = FileSelectActivityTest.ftpServer(Files.createTempDirectory("ftp").toFile(), port);
        try {
            MainMenuFragment menu = menuWithServers();
            FormDialog failed = login(menu, "FTP server", "127.0.0.1", "" + port, "adplay", "wrong", "");
            assertEquals("Connection failed", ShadowToast.getTextOfLatestToast());
            assertEquals("", M.a(context, "ftp", ""));
            FormDialog again = shownAgain("FTP server", failed);
            assertEquals("wrong", again.fourthValue);
            again.cancelButton.performClick();

            login(menu, "FTP server", "127.0.0.1", "" + port, "adplay", "secret", "");
            assertEquals("Connected", ShadowToast.getTextOfLatestToast());
            assertEquals("ftp://adplay:secret@127.0.0.1:" + port, M.a(context, "ftp", ""));
        } finally {
            server.stop();
        }
    }

    @Test
    public void clearLocalDataEmptiesTheLocalRows() {
        addRow("00_video", "local", 0, "/a.mp4");
        addRow("02_image", "local", 0, "/b.png");
        long server = addRow("00_video", "server", 0, "http://127.0.0.1/c.mp4");
        start();
        MainMenuFragment menu = open("Settings", MainMenuFragment.class);
        click(menu, "Clear local data");
        dialog("Clear local data", SizePickerDialog.class).confirmButton.performClick();
        try (Cursor c = query(null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(server, c.getLong(c.getColumnIndex("_id")));
        }
    }

    @Test
    public void payComesBackUnpaid() {
        start();
        MainMenuFragment menu = open("Settings", MainMenuFragment.class);
        click(menu, "Buy a licence");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DalsaRiaPayActivity.class.getName(), request.intent.getComponent().getClassName());

        ActivityController<DalsaRiaPayActivity> pay = Robolectric.buildActivity(DalsaRiaPayActivity.class, request.intent).setup();
        pay.get().finish();
        shadowOf(activity).receiveResult(request.intent, shadowOf(pay.get()).getResultCode(), shadowOf(pay.get()).getResultIntent());
        idle(300);
        assertEquals(Activity.RESULT_OK, shadowOf(pay.get()).getResultCode());
        assertFalse(M.j(context));
        assertEquals("Buy a licence=Unlicensed", rows(menu).get(0));
    }

    @Test
    public void aboutShowsTheLicenceStateUnlicensed() {
        start();
        MainMenuFragment menu = open("Settings", MainMenuFragment.class);
        click(menu, "About");
        await(() -> shown() instanceof SettingsFragment);
        List<String> rows = rows(shown());
        assertEquals("Licence=Unlicensed", rows.get(0));
        assertEquals("[Licence, Andorid, MAC, Screen width, Screen height, Version, Network, Author]",
                titlesOf(shown()).toString());
    }

    static List<String> titlesOf(BaseFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (String row : rows(fragment)) titles.add(row.split("=")[0]);
        return titles;
    }

    @Test
    public void screenTurnsTheOrientationKeepsItAndRenewsThePreview() {
        start();
        ScreenOptionFragment options = open("Screen", ScreenOptionFragment.class);
        assertTrue(item(options, "Landscape").setable);
        PlayFragment before = activity.adFragment;

        click(options, "Portrait");
        assertEquals(1, PrefsStore.getInstance(context).prefs.getInt("persist.device.screen", 0));
        assertEquals(1, activity.getRequestedOrientation());
        assertTrue(item(options, "Portrait").setable);
        assertFalse(item(options, "Landscape").setable);
        assertTrue(activity.adFragment != before && activity.adFragment.isAdded());
        assertEquals(R.id.main_panel, ((View) activity.adFragment.getView().getParent()).getId());
    }

    @Test
    public void theMainScreenComesBackWithOnePreviewAndOneMenuWhenTheSystemRecreatesIt() {
        start();
        String before = classesOf(activity.getSupportFragmentManager().getFragments());
        controller.recreate();
        activity = controller.get();
        idle(1000);

        assertEquals(before, classesOf(activity.getSupportFragmentManager().getFragments()));
        assertTrue(activity.adFragment.isAdded() && activity.menuFragment.isAdded());
    }

    public static String classesOf(List<Fragment> fragments) {
        List<String> names = new ArrayList<>();
        for (Fragment fragment : fragments) names.add(fragment.getClass().getSimpleName());
        return names.toString();
    }

    @Test
    public void theEditorIsMadeAgainForItsFrameWhenItsActivityIsRecreated() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ItemEditFragment("02_image", "Images"), "editor").commitNow();
        host.recreate();
        ItemEditFragment editor = (ItemEditFragment) host.get().getSupportFragmentManager().findFragmentByTag("editor");
        await(() -> ((ArrayObjectAdapter) editor.adapter).size() > 1);
        assertEquals("Images frame", titlesOf(editor).get(0));
    }

    // rules the jobs rest on

    @Test
    public void theTextColourStepsThroughTheColoursAndIsWrittenToTheRow() throws Exception {
        long id = addRow("30_subtitle", "local", 0, "");
        start();
        ItemEditFragment editor = open("Subtitle", ItemEditFragment.class);
        key(editor, "Text colour", KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(editor.colorForIndex(1), column(id, "text_color"));
        ItemData row = item(editor, "Text colour");
        assertEquals("Grey", row.value);
        assertEquals(editor.colorForIndex(1), row.key);
        key(editor, "Text colour", KeyEvent.KEYCODE_DPAD_LEFT);
        key(editor, "Text colour", KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("from the first colour, left wraps to the last", editor.colorForIndex(8), column(id, "text_color"));
    }

    @Test
    public void anImageKeepsItsTimeInMillisecondsWhenAnotherValueIsStepped() throws Exception {
        long id = addRow("02_image", "local", 0, "/a.png");
        new PlayDao(context).insertAll(java.util.Collections.singletonList(new PlayBean(id, 0, "02_image", "02_image",
                "/a.png", "", "local", 10, 20, 640, 360, 0, 24, 0, 0, 5000, null)));
        start();
        ItemEditFragment editor = open("Images", ItemEditFragment.class);
        key(editor, "X", KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(11, column(id, "x"));
        assertEquals(5000, column(id, "time"));
    }

    @Test
    public void aConfirmedSizeIsWrittenToEveryRowOfTheFrame() {
        long first = addRow("02_image", "local", 0, "/a.png");
        long second = addRow("02_image", "local", 0, "/b.png");
        start();
        ItemEditFragment editor = open("Images", ItemEditFragment.class);
        click(editor, "Width");
        SizePickerDialog picker = dialog("Width", SizePickerDialog.class);
        picker.inputField.setText("800");
        picker.confirmButton.performClick();
        idle(300);
        assertEquals(800, column(first, "width"));
        assertEquals(800, column(second, "width"));
        await(() -> rows(editor).contains("Width=800"));
    }

    @Test
    public void aCardBoundAgainWrapsOnlyTheFocusListenerItHadBeforeItsFirstBind() {
        View.OnFocusChangeListener original = (v, hasFocus) -> { };
        ItemData data = new ItemData(0, 0, 0, 0, 0, -1, true, true, false, null, null, "X", "10", null, null, "x", -1, null);
        ItemDefaultView card = new ItemDefaultView(context, R.layout.adapter_item_normal);
        ItemMainView main = new ItemMainView(context, R.layout.item_main);
        ItemVideoView video = new ItemVideoView(context, R.layout.item_play_video);
        for (View view : new View[]{card, main, video}) view.setOnFocusChangeListener(original);
        for (int i = 0; i < 2; i++) {
            card.bind(data);
            main.bind(data);
            video.bind(new PlayBean(i, 0, "00_video", "00_video", "/a.mp4", "a", "local", 0, 0, 0, 0, 0, 24, 0, 0, 5, null));
        }
        assertEquals(original, ((DefaultItemFocusListener) card.getOnFocusChangeListener()).delegate);
        assertEquals(original, ((MainItemFocusListener) main.getOnFocusChangeListener()).delegate);
        assertEquals(original, ((VideoItemFocusListener) video.getOnFocusChangeListener()).delegate);
    }

    @Test
    public void fastRepeatsStepFurtherAndTheValueWrapsToTheOtherBound() {
        ItemEditFragment editor = new ItemEditFragment("00_video", "Video");
        KeyEvent right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        KeyEvent left = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
        editor.lastKeyTime -= 1000;
        assertEquals(6, editor.adjustValue(right, 5, 1, 10));
        assertEquals(8, editor.adjustValue(right, 6, 1, 10));
        assertEquals(1, editor.adjustValue(right, 8, 1, 10));
        editor.lastKeyTime -= 1000;
        assertEquals(10, editor.adjustValue(left, 1, 1, 10));
        assertEquals(7, editor.adjustValue(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP), 7, 1, 10));
    }

    @Test
    public void menuOptionsWrapAroundBothWays() {
        MainMenuFragment menu = new MainMenuFragment();
        assertEquals(0, menu.stepOption(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT), 1, 0, 1));
        assertEquals(1, menu.stepOption(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT), 0, 0, 1));
        assertEquals(1, menu.stepOption(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER), 1, 0, 1));
    }

    @Test
    public void theSettingsListHearsTheAuthChangeThePayResultSends() {
        start();
        MainMenuFragment menu = open("Settings", MainMenuFragment.class);
        click(menu, "About");
        await(() -> shown() instanceof SettingsFragment);
        ShadowToast.reset();
        activity.sendBroadcast(new Intent(MainMenuFragment.ACTION_AUTH_CHANGE));
        idle(300);
        assertEquals("Not licensed: buy a licence under Settings", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheDeletesTheCacheFolderAndClearServerDataItsRowsAndChecksum() throws Exception {
        File cache = new File("mnt/sdcard/adplayer/cache/image/0");
        cache.mkdirs();
        Files.write(new File(cache, "a.0").toPath(), new byte[]{1, 2, 3});
        addRow("00_video", "server", 0, "http://127.0.0.1/a.mp4");
        long local = addRow("00_video", "local", 0, "/a.mp4");
        M.b(context, "json_xml_md5", "0123abcd");
        start();
        MainMenuFragment menu = open("Settings", MainMenuFragment.class);
        click(menu, "Clear cache");
        dialog("Clear cache", SizePickerDialog.class).confirmButton.performClick();
        assertFalse(new File("mnt/sdcard/adplayer/cache").exists());

        new CacheClearCallback(menu, new ItemData(0, 0, 0, 0, 0, -1, true, true, false, null, null, "", "",
                null, null, "clear_server_db", -1, null)).onConfirm("");
        assertEquals("", M.a(context, "json_xml_md5", "-"));
        try (Cursor c = query(null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(local, c.getLong(c.getColumnIndex("_id")));
        }
    }
}
