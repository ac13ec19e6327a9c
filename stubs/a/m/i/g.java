package a.m.i;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.DiffCallback;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.List;

/**
 * Stand-in: leanback's ArrayObjectAdapter under the name the code uses, with its add, size, get
 * and setItems under their short names.
 */
public class g extends ArrayObjectAdapter {

    public g(PresenterSelector selector) {
        super(selector);
    }

    public g(Presenter presenter) {
        super(presenter);
    }

    public void a(Object item) {
        add(item);
    }

    public int a() {
        return size();
    }

    public Object a(int position) {
        return get(position);
    }

    public void a(List items, DiffCallback callback) {
        setItems(items, callback);
    }
}
