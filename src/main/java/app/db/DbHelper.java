/*
 * Creates and versions the SQLite database that holds adplay_table and lanshare_table. onCreate
 * builds both tables on first open. A version change in either direction drops both tables and
 * recreates them empty, so all stored rows are lost.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares this with the version stored on disk. It calls onUpgrade when this
     * value is higher and onDowngrade when it is lower, and both of those wipe every row.
     */
    private static int VERSION = 1;

    public DbHelper(Context context) {
        super(context, "adpalyer.db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column defaults apply only when an insert leaves the column out; category, width and
        // height have no default and must be supplied.
        String sqlAdplay = "CREATE TABLE adplay_table (_id INTEGER PRIMARY KEY,"
                + "able INTEGER DEFAULT 0, "
                + " category TEXT NOT NULL, url TEXT, type TEXT, mode INTEGER, "
                + " time  INTEGER DEFAULT 5000, x INTEGER DEFAULT 0, y INTEGER DEFAULT 0, width INTEGER NOT NULL, "
                + "height INTEGER NOT NULL, bg_color INTEGER DEFAULT 0, text TEXT, text_color INTEGER DEFAULT 0xffffff, "
                + "text_size INTEGER DEFAULT 24, tag TEXT "
                + ");";
        db.execSQL(sqlAdplay);
        // In both tables _id is declared INTEGER PRIMARY KEY, so SQLite assigns a fresh rowid to
        // any insert that omits it.
        String sqlLanshare = "CREATE TABLE lanshare_table (_id INTEGER PRIMARY KEY,category TEXT NOT NULL, login INTEGER DEFAULT 1, "
                + "type TEXT, host TEXT, port INTEGER "
                + " DEFAULT 2121, username TEXT, password TEXT, domain TEXT, directory TEXT, tag TEXT "
                + ");";
        db.execSQL(sqlLanshare);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Existing rows are dropped, not migrated; both tables go before either is created.
        db.execSQL("DROP TABLE IF EXISTS adplay_table");
        db.execSQL("DROP TABLE IF EXISTS lanshare_table");
        // These statements repeat onCreate's text, so a column change must be made in both places
        // or upgraded databases would get a different schema than fresh installs.
        String sqlAdplay = "CREATE TABLE adplay_table (_id INTEGER PRIMARY KEY,"
                + "able INTEGER DEFAULT 0, "
                + " category TEXT NOT NULL, url TEXT, type TEXT, mode INTEGER, "
                + " time  INTEGER DEFAULT 5000, x INTEGER DEFAULT 0, y INTEGER DEFAULT 0, width INTEGER NOT NULL, "
                + "height INTEGER NOT NULL, bg_color INTEGER DEFAULT 0, text TEXT, text_color INTEGER DEFAULT 0xffffff, "
                + "text_size INTEGER DEFAULT 24, tag TEXT "
                + ");";
        db.execSQL(sqlAdplay);
        String sqlLanshare = "CREATE TABLE lanshare_table (_id INTEGER PRIMARY KEY,category TEXT NOT NULL, login INTEGER DEFAULT 1, "
                + "type TEXT, host TEXT, port INTEGER "
                + " DEFAULT 2121, username TEXT, password TEXT, domain TEXT, directory TEXT, tag TEXT "
                + ");";
        db.execSQL(sqlLanshare);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS adplay_table");
        db.execSQL("DROP TABLE IF EXISTS lanshare_table");
        // Reusing onCreate after the drops keeps the downgrade schema identical to a fresh
        // install.
        onCreate(db);
    }
}
