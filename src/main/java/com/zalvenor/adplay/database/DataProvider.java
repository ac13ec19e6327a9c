/*
 * Content provider over two SQLite tables from DbHelper: URIs under "adplay" reach adplay_table
 * and URIs under "lanshare" reach lanshare_table. Each operation first resolves the table with
 * getTableName. Changes are notified on the request URI, which query also registers on its
 * cursors. A trailing path segment only selects the table and never narrows rows, so callers
 * filter with selection.
 */
package com.zalvenor.adplay.database;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.db.AdplayContract;
import app.db.DbHelper;
import app.deviceid.Logger;

public class DataProvider extends ContentProvider {

    /**
     * Both fields are set in onCreate, and every other method relies on them.
     */
    public DbHelper dbHelper;
    public ContentResolver resolver;

    // 用于匹配查询URI
    public static final UriMatcher uriMatcher;
    static {
        // Codes 1 and 2, and likewise 11 and 12, are handled alike everywhere: same table, same
        // MIME type, same result URI base.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.zalvenor.adplay", "adplay", 1);
        uriMatcher.addURI("com.zalvenor.adplay", "adplay/*", 2);   // 来表示匹配任意文本。
        uriMatcher.addURI("com.zalvenor.adplay", "lanshare", 11);
        uriMatcher.addURI("com.zalvenor.adplay", "lanshare/*", 12);   // 来表示匹配任意文本。
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        resolver = context.getContentResolver() ;
        dbHelper = new DbHelper(context);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = getTableName(uri);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        // The cursor is registered on the request URI, so its observers learn of the notifyChange
        // calls that insert, update, delete and bulkInsert make on that URI.
        cursor.setNotificationUri(resolver, uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // 根据不同的uri返回不同类型的结果集
        switch (uriMatcher.match(uri)) {
            case 1:
            case 2:
                return "vnd.android.cursor.dir/com.zalvenor.adplay.adplay";
            case 11:
            case 12:
                return "vnd.android.cursor.dir/com.zalvenor.adplay.lanshare";
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = getTableName(uri);
        Logger.log("insert") ;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // rowId：新增行的id，新增失败返回-1；
        long rowId = db.replace(table, null, values);
        // Both -1 and 0 are treated as failure, so no URI is built with an id that is not
        // positive.
        if (rowId <= 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }
        Logger.log("insert id:"+rowId) ;
        // 返回新增行所对应的uri
        Uri u=null ;

        // The result URI is the table's base URI with the new row id.
        switch (uriMatcher.match(uri)) {
            case 1:
            case 2:
                // For example, rowId 7 gives adplayUri with "/7" appended.
                u = ContentUris.withAppendedId(AdplayContract.AdplayColumns.adplayUri, rowId);
                break ;
            case 11:
            case 12:
                u = ContentUris.withAppendedId(AdplayContract.LanshareColumns.lanshareUri, rowId);
                break ;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        resolver.notifyChange(uri, null);
        return u ;
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection is refused, so this method never deletes without a WHERE clause.
        if (selection == null) throw new UnsupportedOperationException("Cannot delete without selection specified.");
        String table = getTableName(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // 返回值表示被删除行的个数
        int count = db.delete(table, selection, selectionArgs);
        // Observers are notified only when rows actually changed.
        if (count != 0) {  // 如果有删除的行
            // 改变数据
            resolver.notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = getTableName(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // 返回值表示更新的数据的条数
        int count = db.update(table, values, selection, selectionArgs);
        if (count != 0) {
            // 改变数据
            resolver.notifyChange(uri, null);
        }
        return count;
    }



    /**
     * Inserts every row inside one transaction with replace on conflict, and counts only rows that
     * did not return -1. If an exception escapes, endTransaction runs without
     * setTransactionSuccessful, which rolls every row back. Observers are notified once, even when
     * nothing was inserted.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table = getTableName(uri);
        Logger.log("bulkInsert") ;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int numValues = 0;
        db.beginTransaction();
        try {
            for (ContentValues value:values){
                long rowId = db.insertWithOnConflict(table, null, value, SQLiteDatabase.CONFLICT_REPLACE);
                if (rowId != -1){
                    numValues++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        resolver.notifyChange(uri, null);
        return numValues;
    }


    /**
     * An unmatched URI throws UnsupportedOperationException, so query, insert, update, delete and
     * bulkInsert fail before they touch the database.
     */
    public String getTableName(Uri uri) {
        String table = null;
        switch (uriMatcher.match(uri)) {
            case 1:
            case 2:
                table = "adplay_table";
                break;
            case 11:
            case 12:
                table = "lanshare_table";
                break;
            default:
                // 不匹配
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        return table;
    }





















}
