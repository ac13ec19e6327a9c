package a.m.i;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

/** Stand-in: leanback's ListRow under the name the code uses. */
public class Q extends ListRow {

    public Q(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }
}
