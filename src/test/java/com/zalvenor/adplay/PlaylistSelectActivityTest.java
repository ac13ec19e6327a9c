/*
 * Robolectric tests that fill the content provider through PlayDao, open PlaylistSelectActivity
 * for one tag and drive it with D-pad keys sent through the window root. They then read back the
 * playlist grid's visible texts, each row's setable flag and the rows left in the provider. The
 * key traces imply an action column in the select panel where focus starts on cancel: one down
 * reaches delete, two reach select all and three reach clear all. start keeps the controller so
 * tearDown can end the activity, and settle gives the background loader time to answer.
 */
package com.zalvenor.adplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import app.browse.FileSelectActivityTest;
import app.db.AdplayContract;
import app.db.PlayDao;

import com.zalvenor.adplay.model.PlayBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import model.ItemData;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class PlaylistSelectActivityTest {
    private Context context;
    /**
     * Set by start and used by tearDown, so every test must call start.
     */
    private ActivityController<PlaylistSelectActivity> controller;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Runs the rest of the lifecycle on the controller that start set; a test that never
        // called start would fail here with a NullPointerException.
        controller.pause().stop().destroy();
    }

    private void insert(String category, String url) {
        // Each row has the category as its first two strings and the given url; every other value
        // is the same for all rows.
        new PlayDao(context).insert(new PlayBean(0, 0, category, category, url, "", "local",
                0, 0, 640, 360, 0, 24, 0xffffff, 0, 5000, null));
    }

    private List<String> urls(String category) {
        List<String> urls = new ArrayList<>();
        // Sorting by url makes the order stable, so tests can compare the result with a fixed
        // List; try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(AdplayContract.AdplayColumns.adplayUri,
                new String[]{"url"}, "category = ?", new String[]{category}, "url")) {
            while (cursor.moveToNext()) {
                urls.add(cursor.getString(0));
            }
        }
        return urls;
    }

    private PlaylistSelectActivity start(String tag) {
        controller = Robolectric.buildActivity(
                PlaylistSelectActivity.class, new Intent(context, PlaylistSelectActivity.class).putExtra("tag", tag));
        // setup brings the activity to resumed and visible, and windowFocusChanged(true) reports
        // the window as focused before any keys are sent.
        PlaylistSelectActivity activity = controller.setup().windowFocusChanged(true).get();
        settle();
        return activity;
    }

    /** The loader works on a background thread and answers on the main looper. */
    private void settle() {
        // Runs up to 50 rounds of the main looper, each followed by a real 10 ms sleep so the
        // loader's thread can finish, about 500 ms in all; the last idle runs anything posted
        // during the final sleep.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void key(PlaylistSelectActivity activity, int keyCode) {
        // through the window's root, as the device's input does: it moves the focus on the arrows
        activity.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // The up event follows the down so the press completes, and the idle runs whatever the key
        // posted before the test checks the state.
        activity.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void texts(View view, List<String> out) {
        // Walks depth-first and counts only VISIBLE TextViews; a hidden TextView is skipped, but a
        // hidden ViewGroup's children are still walked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private List<String> rowTexts(PlaylistSelectActivity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.playlistFragment.getGridView(), out);
        return out;
    }

    private List<Boolean> checks(PlaylistSelectActivity activity) {
        List<Boolean> out = new ArrayList<>();
        VerticalGridView grid = activity.playlistFragment.getGridView();
        // Counts through the grid's adapter but reads each item from the fragment's adapter, so
        // both must hold the same rows as ItemData.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            out.add(((ItemData) activity.playlistFragment.adapter.get(i)).setable);
        }
        return out;
    }

    @Test
    public void listsTheProvidersRowsOfItsTag() {
        insert("00_video", "/mnt/sdcard/a.mp4");
        insert("00_video", "/mnt/sdcard/b.mp4");
        insert("00_video", "/mnt/media_rw/usb1/c.mp4");
        insert("00_video", "TEMP");
        insert("05_audio", "/mnt/sdcard/c.mp3");

        PlaylistSelectActivity activity = start("00_video");

        // Four rows carry the "00_video" tag but the TEMP one is not listed, and the audio row
        // belongs to another tag, so three remain.
        assertEquals(3, activity.playlistFragment.getGridView().getAdapter().getItemCount());
        List<String> texts = rowTexts(activity);
        // Paths are shown with /mnt/sdcard/ as SDCARD/ and /mnt/media_rw/ as USB/.
        assertTrue(texts.toString(), texts.containsAll(List.of("SDCARD/a.mp4", "SDCARD/b.mp4", "USB/usb1/c.mp4")));
        List<String> actions = new ArrayList<>();
        texts(activity.selectFragment.getGridView(), actions);
        assertEquals(4, actions.size());
    }

    @Test
    public void selectAllThenDeleteEmptiesTheTag() {
        insert("00_video", "/mnt/sdcard/a.mp4");
        insert("00_video", "/mnt/sdcard/b.mp4");
        insert("00_video", "TEMP");
        insert("05_audio", "/mnt/sdcard/c.mp3");
        PlaylistSelectActivity activity = start("00_video");
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // From cancel, two downs reach select all, which checks both rows; one up then lands on
        // delete.
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of(true, true), checks(activity));
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);

        assertTrue(activity.isFinishing());
        // Delete keeps the tag's TEMP row and leaves the other tag's row in place.
        assertEquals(List.of("TEMP"), urls("00_video"));
        assertEquals(List.of("/mnt/sdcard/c.mp3"), urls("05_audio"));
    }

    @Test
    public void deleteRemovesOnlyTheCheckedRows() {
        insert("00_video", "/mnt/sdcard/a.mp4");
        insert("00_video", "/mnt/sdcard/b.mp4");
        PlaylistSelectActivity activity = start("00_video");

        // select all, clear all, then check the second row by hand
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of(false, false), checks(activity));
        // Right moves focus into the list, down reaches the second row, and center toggles only
        // that row.
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of(false, true), checks(activity));
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        // Left returns to clear all, so two ups reach delete, and only the checked b row is
        // removed.
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);

        assertTrue(activity.isFinishing());
        assertEquals(List.of("/mnt/sdcard/a.mp4"), urls("00_video"));
    }

    @Test
    public void anEmptyPlaylistShowsNoRowsAndBackLeaves() {
        PlaylistSelectActivity activity = start("00_video");

        assertTrue(rowTexts(activity).isEmpty());
        key(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedScreenKeepsOneFragmentPerPanel() {
        insert("00_video", "/mnt/sdcard/a.mp4");
        start("00_video");
        // recreate rebuilds the activity, and await waits until the new list has loaded its one
        // row before the panels are counted.
        PlaylistSelectActivity activity = controller.recreate().get();
        FileSelectActivityTest.await(() -> activity.playlistFragment.adapter != null && activity.playlistFragment.adapter.size() == 1);

        // Exactly one child per panel shows the restored fragments were reused rather than added
        // again, and the fields point at the ones the manager holds.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.filelist_panel)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.filetab_panel)).getChildCount());
        assertSame(activity.playlistFragment, activity.getSupportFragmentManager().findFragmentById(R.id.filelist_panel));
        assertSame(activity.selectFragment, activity.getSupportFragmentManager().findFragmentById(R.id.filetab_panel));
        assertEquals(List.of(false), checks(activity));
    }

    @Test
    public void theLastRowsDeletedElsewhereLeaveTheListEmpty() {
        insert("00_video", "/mnt/sdcard/a.mp4");
        PlaylistSelectActivity activity = start("00_video");
        // The rows are removed through the resolver rather than the screen, so the list has to
        // follow the provider's change by itself.
        context.getContentResolver().delete(AdplayContract.AdplayColumns.adplayUri, "category = ?", new String[]{"00_video"});

        FileSelectActivityTest.await(() -> activity.playlistFragment.getGridView().getAdapter().getItemCount() == 0);
    }

    @Test
    public void cancelFinishesAndKeepsTheRows() {
        insert("00_video", "/mnt/sdcard/a.mp4");
        PlaylistSelectActivity activity = start("00_video");

        // Focus starts on cancel, so a single center finishes without deleting anything.
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);

        assertTrue(activity.isFinishing());
        assertEquals(List.of("/mnt/sdcard/a.mp4"), urls("00_video"));
    }
}
