package app.db;

import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    static void assertBothTablesTakeRows(SQLiteDatabase db) {
        ContentValues play = new ContentValues();
        play.put("category", "00_video");
        play.put("width", 10);
        play.put("height", 10);
        assertTrue(db.insert("adplay_table", null, play) > 0);
        ContentValues share = new ContentValues();
        share.put("category", "smb");
        assertTrue(db.insert("lanshare_table", null, share) > 0);
    }

    @Test
    public void upgradeAndDowngradeRebuildBothTables() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.onUpgrade(db, 1, 2);
        assertBothTablesTakeRows(db);
        helper.onDowngrade(db, 2, 1);
        assertBothTablesTakeRows(db);
        helper.close();
    }
}
