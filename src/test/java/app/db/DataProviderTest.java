package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import app.data.mapper.PlayCursorMapper;

import com.zalvenor.adplay.model.PlayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    @Test
    public void rowsGoThroughTheProvidersUris() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        new PlayDao(context).insert(new PlayBean(0, 1, "00_video", "00_video", "/sdcard/a.mp4", "", "local",
                0, 0, 640, 360, 0, 24, 0xffffff, 0, 5000, null));

        PlayCursorMapper mapper = new PlayCursorMapper();
        try (Cursor cursor = resolver.query(AdplayContract.AdplayColumns.adplayUri, null, "tag = ?", new String[]{"local"}, null)) {
            assertTrue(cursor.moveToFirst());
            PlayBean bean = (PlayBean) mapper.c(cursor);
            assertEquals("/sdcard/a.mp4", bean.url);
            assertEquals(640, bean.width);
        }

        ContentValues values = new ContentValues();
        values.put("url", "/sdcard/b.mp4");
        assertEquals(1, resolver.update(AdplayContract.AdplayColumns.adplayUri, values, "tag = ?", new String[]{"local"}));
        try (Cursor cursor = resolver.query(AdplayContract.AdplayColumns.adplayUri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("/sdcard/b.mp4", ((PlayBean) mapper.c(cursor)).url);
        }

        new PlayDao(context).deleteByTag("local");
        try (Cursor cursor = resolver.query(AdplayContract.AdplayColumns.adplayUri, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }
}
