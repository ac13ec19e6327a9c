package a.m.i;

import androidx.leanback.widget.CursorObjectAdapter;
import androidx.leanback.widget.Presenter;

/** Stand-in: leanback's CursorObjectAdapter under the name the code uses. */
public class u extends CursorObjectAdapter {

    public u(Presenter presenter) {
        super(presenter);
    }
}
