package a.m.i;

import androidx.leanback.widget.HeaderItem;

/** Stand-in: leanback's HeaderItem under the name the code uses. */
public class H extends HeaderItem {

    public H(String name) {
        super(name);
    }
}
