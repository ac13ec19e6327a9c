/*
 * Creates and maintains the single SQLite table described by LeanbackContract.Data, stored in the
 * file named by DATABASE_NAME. SQLiteOpenHelper calls onCreate when the file has no schema yet. It
 * calls onUpgrade or onDowngrade when the stored version differs from DATABASE_VERSION. Both of
 * those drop the table and rebuild it with the same column list onCreate uses, so every stored row
 * is lost on any version change. The three CREATE statements are written out separately and must
 * be edited together, or fresh installs and migrated installs end up with different schemas.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Database holding the leanback data table */
public class LeanbackDbHelper extends SQLiteOpenHelper {

    /**
     * Name of the database file in the app's database directory; changing it leaves the old file
     * in place and starts an empty database.
     */
    static final String DATABASE_NAME = "leanback.db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open, and lowering it
     * calls onDowngrade; either one wipes and recreates the table.
     */
    static final int DATABASE_VERSION = 5;

    /**
     * The file is not opened here, only when getReadableDatabase or getWritableDatabase is first
     * called; the null factory means default cursors are used.
     */
    public LeanbackDbHelper(Context ctx) {
        super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except _id and suggest_is_live is NOT NULL, so an insert that omits any of
        // them is rejected; suggest_is_live falls back to 0. DATA_URL is UNIQUE, so a second row
        // with the same URL breaks the constraint. _id as INTEGER PRIMARY KEY aliases SQLite's
        // rowid and is assigned automatically when omitted.
        db.execSQL("CREATE TABLE " + LeanbackContract.Data.TABLE_NAME + " ("
                +  LeanbackContract.Data._ID + " INTEGER PRIMARY KEY,"
                + LeanbackContract.Data.CATEGORY + " TEXT NOT NULL, "
                +  LeanbackContract.Data.DATA_URL + " TEXT UNIQUE NOT NULL, "
                +  LeanbackContract.Data.TITLE + " TEXT NOT NULL, "
               +  LeanbackContract.Data.DESC + " TEXT NOT NULL, "
               +  LeanbackContract.Data.BG_URL + " TEXT NOT NULL, "
                +  LeanbackContract.Data.STUDIO + " TEXT NOT NULL, "
                +  LeanbackContract.Data.THUMBNAIL + " TEXT NOT NULL, "
               +  LeanbackContract.Data.SUGGEST_CONTENT_TYPE + " TEXT NOT NULL, "
              +  LeanbackContract.Data.SUGGEST_IS_LIVE + " INTEGER DEFAULT 0, "
                +  LeanbackContract.Data.VIDEO_WIDTH + " INTEGER NOT NULL, "
               +  LeanbackContract.Data.VIDEO_HEIGHT + " INTEGER NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_AUDIO_CHANNEL_CONFIG + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_PURCHASE_PRICE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_RENTAL_PRICE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_RATING_STYLE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_RATING_SCORE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_PRODUCTION_YEAR + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_DURATION + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_INTENT_ACTION + " TEXT NOT NULL  "
                + ");");
    }

    /**
     * Runs when the stored version is higher than DATABASE_VERSION. SQLiteOpenHelper's default
     * here throws, so overriding it lets the database open by rebuilding the table instead.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the drop from failing when the table is absent.
        db.execSQL("DROP TABLE IF EXISTS " + LeanbackContract.Data.TABLE_NAME);
        // Must match the statement in onCreate column for column and constraint for constraint.
        db.execSQL("CREATE TABLE " + LeanbackContract.Data.TABLE_NAME + " ("
                +  LeanbackContract.Data._ID + " INTEGER PRIMARY KEY,"
                + LeanbackContract.Data.CATEGORY + " TEXT NOT NULL, "
                +  LeanbackContract.Data.DATA_URL + " TEXT UNIQUE NOT NULL, "
                +  LeanbackContract.Data.TITLE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.DESC + " TEXT NOT NULL, "
                +  LeanbackContract.Data.BG_URL + " TEXT NOT NULL, "
                +  LeanbackContract.Data.STUDIO + " TEXT NOT NULL, "
                +  LeanbackContract.Data.THUMBNAIL + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_CONTENT_TYPE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_IS_LIVE + " INTEGER DEFAULT 0, "
                +  LeanbackContract.Data.VIDEO_WIDTH + " INTEGER NOT NULL, "
                +  LeanbackContract.Data.VIDEO_HEIGHT + " INTEGER NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_AUDIO_CHANNEL_CONFIG + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_PURCHASE_PRICE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_RENTAL_PRICE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_RATING_STYLE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_RATING_SCORE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_PRODUCTION_YEAR + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_DURATION + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_INTENT_ACTION + " TEXT NOT NULL  "
                + ");");
    }

    /**
     * Runs for any older stored version, whatever oldVersion is. There is no step-by-step
     * migration, so every cached row is discarded and has to be written again after the upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + LeanbackContract.Data.TABLE_NAME);
        // Same definition as onCreate, so an upgraded database ends up with the same schema as a
        // fresh install.
        db.execSQL("CREATE TABLE " + LeanbackContract.Data.TABLE_NAME + " ("
                +  LeanbackContract.Data._ID + " INTEGER PRIMARY KEY,"
                + LeanbackContract.Data.CATEGORY + " TEXT NOT NULL, "
                +  LeanbackContract.Data.DATA_URL + " TEXT UNIQUE NOT NULL, "
                +  LeanbackContract.Data.TITLE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.DESC + " TEXT NOT NULL, "
                +  LeanbackContract.Data.BG_URL + " TEXT NOT NULL, "
                +  LeanbackContract.Data.STUDIO + " TEXT NOT NULL, "
                +  LeanbackContract.Data.THUMBNAIL + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_CONTENT_TYPE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_IS_LIVE + " INTEGER DEFAULT 0, "
                +  LeanbackContract.Data.VIDEO_WIDTH + " INTEGER NOT NULL, "
                +  LeanbackContract.Data.VIDEO_HEIGHT + " INTEGER NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_AUDIO_CHANNEL_CONFIG + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_PURCHASE_PRICE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_RENTAL_PRICE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_RATING_STYLE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_RATING_SCORE + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_PRODUCTION_YEAR + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_DURATION + " TEXT NOT NULL, "
                +  LeanbackContract.Data.SUGGEST_INTENT_ACTION + " TEXT NOT NULL  "
                + ");");
    }
}
