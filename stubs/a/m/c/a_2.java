/*
 * Routes CursorMapper's bind and bindColumns to a and b; c calls convert.
 */
package a.m.c;

import android.database.Cursor;

import androidx.leanback.database.CursorMapper;

/**
 * Stand-in for leanback's CursorMapper under the name the app's mappers extend: a() binds a row,
 * b() finds the columns, c() converts the cursor's current row (leanback's convert).
 */
public abstract class a_2 extends CursorMapper {

    public abstract Object a(Cursor cursor);

    public abstract void b(Cursor cursor);

    @Override
    protected Object bind(Cursor cursor) {
        return a(cursor);
    }

    @Override
    protected void bindColumns(Cursor cursor) {
        b(cursor);
    }

    public Object c(Cursor cursor) {
        return convert(cursor);
    }
}
