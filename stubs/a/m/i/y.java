package a.m.i;

import android.view.View;

/** Stand-in: leanback's focus highlight handler type; a is onItemFocused. */
public interface y {
    void a(View view, boolean hasFocus);
}
