package a.m.i;

import androidx.leanback.widget.ListRowPresenter;

/** Stand-in: leanback's ListRowPresenter under the name the code uses. */
public class V extends ListRowPresenter {
}
