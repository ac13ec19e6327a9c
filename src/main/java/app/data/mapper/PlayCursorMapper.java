/*
 * Maps database cursor rows to PlayBean objects in two steps. b looks up each of sixteen column
 * names and stores its index in a static field, and a then reads the current row through those
 * indices. b must run on a cursor with the same columns before a. Otherwise every field is read
 * through a stale index, or through the default index 0.
 */
package app.data.mapper;

import android.database.Cursor;

import com.zalvenor.adplay.model.PlayBean;

public final class PlayCursorMapper extends a.m.c.a_2 {

    /**
     * These fields are static, so every instance of this mapper shares them, and calling b on one
     * cursor changes what a reads for all instances.
     */
    public static int idColumn;
    public static int ableColumn;
    public static int categoryColumn;
    public static int typeColumn;
    public static int urlColumn;
    public static int xColumn;
    public static int yColumn;
    public static int widthColumn;
    public static int heightColumn;
    public static int bgColorColumn;
    public static int textColumn;
    public static int textColorColumn;
    public static int textSizeColumn;
    public static int modeColumn;
    public static int timeColumn;
    public static int tagColumn;

    @Override
    public Object a(Cursor cursor) {
        // Arguments follow the PlayBean constructor order, not the field order: the strings url,
        // text and tag come first, then the ints, with text size before text color. Swapping two
        // int arguments compiles without error and silently mixes up the values.
        return new PlayBean(
                cursor.getLong(idColumn),
                cursor.getInt(ableColumn),
                cursor.getString(categoryColumn),
                cursor.getString(typeColumn),
                cursor.getString(urlColumn),
                cursor.getString(textColumn),
                cursor.getString(tagColumn),
                cursor.getInt(xColumn),
                cursor.getInt(yColumn),
                cursor.getInt(widthColumn),
                cursor.getInt(heightColumn),
                cursor.getInt(bgColorColumn),
                cursor.getInt(textSizeColumn),
                cursor.getInt(textColorColumn),
                cursor.getInt(modeColumn),
                cursor.getInt(timeColumn),
                null);
    }

    @Override
    public void b(Cursor cursor) {
        // getColumnIndex returns -1 for a column the cursor lacks, so the query must select all
        // sixteen names used here.
        idColumn = cursor.getColumnIndex("_id");
        ableColumn = cursor.getColumnIndex("able");
        categoryColumn = cursor.getColumnIndex("category");
        typeColumn = cursor.getColumnIndex("type");
        urlColumn = cursor.getColumnIndex("url");
        xColumn = cursor.getColumnIndex("x");
        yColumn = cursor.getColumnIndex("y");
        widthColumn = cursor.getColumnIndex("width");
        heightColumn = cursor.getColumnIndex("height");
        bgColorColumn = cursor.getColumnIndex("bg_color");
        textColumn = cursor.getColumnIndex("text");
        textSizeColumn = cursor.getColumnIndex("text_size");
        textColorColumn = cursor.getColumnIndex("text_color");
        modeColumn = cursor.getColumnIndex("mode");
        timeColumn = cursor.getColumnIndex("time");
        tagColumn = cursor.getColumnIndex("tag");
    }

}
