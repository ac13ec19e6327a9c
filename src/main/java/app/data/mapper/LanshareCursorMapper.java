/*
 * Maps database cursor rows to LanshareBean objects in two steps. b looks up each column name and
 * stores its index in a static field, and a then reads the current row through those indices. b
 * must run on a cursor with the same columns before a is called. Otherwise a reads through stale
 * indices, or through the default 0 for every field.
 */
package app.data.mapper;

import android.database.Cursor;

import com.zalvenor.adplay.model.LanshareBean;

public final class LanshareCursorMapper extends a.m.c.a_2 {

    /**
     * These fields are static, so every instance of this mapper shares them, and calling b on one
     * cursor changes what a reads for all instances.
     */
    public static int idColumn;
    public static int loginColumn;
    public static int categoryColumn;
    public static int typeColumn;
    public static int hostColumn;
    public static int portColumn;
    public static int usernameColumn;
    public static int passwordColumn;
    public static int directoryColumn;
    public static int domainColumn;
    public static int tagColumn;

    @Override
    public Object a(Cursor cursor) {
        return new LanshareBean(
                cursor.getLong(idColumn),
                cursor.getInt(loginColumn),
                cursor.getString(categoryColumn),
                cursor.getString(typeColumn),
                cursor.getString(hostColumn),
                cursor.getInt(portColumn),
                cursor.getString(usernameColumn),
                cursor.getString(passwordColumn),
                cursor.getString(directoryColumn),
                cursor.getString(domainColumn),
                cursor.getString(tagColumn),
                null);
    }

    @Override
    public void b(Cursor cursor) {
        // getColumnIndex returns -1 for a column the cursor lacks, so the query must select all
        // eleven names used here.
        idColumn = cursor.getColumnIndex("_id");
        loginColumn = cursor.getColumnIndex("login");
        categoryColumn = cursor.getColumnIndex("category");
        typeColumn = cursor.getColumnIndex("type");
        hostColumn = cursor.getColumnIndex("host");
        portColumn = cursor.getColumnIndex("port");
        usernameColumn = cursor.getColumnIndex("username");
        passwordColumn = cursor.getColumnIndex("password");
        directoryColumn = cursor.getColumnIndex("directory");
        domainColumn = cursor.getColumnIndex("domain");
        tagColumn = cursor.getColumnIndex("tag");
    }

}
