/*
 * Caches presenters in a SparseArray keyed by layout id and creates each one on first request, so
 * later lookups for the same layout return the same instance.
 */
package app.presenter;

import android.content.Context;
import android.util.SparseArray;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import model.ItemData;

/**
 * Picks the presenter of each ItemData's layout; items of one layout share one presenter.
 */
public class ItemPresenterSelector extends PresenterSelector {
    public final Context context;
    public final SparseArray<ItemPresenter> presenters = new SparseArray<>();

    public ItemPresenterSelector(Context context) {
        this.context = context;
    }

    @Override
    public Presenter getPresenter(Object item) {
        // Every item must be an ItemData; any other object throws ClassCastException here.
        int layout = ((ItemData) item).layout;
        ItemPresenter presenter = presenters.get(layout);
        if (presenter == null) {
            // Example: items with layouts 3, 5 and 3 create two presenters, and the third item
            // reuses the first.
            presenter = new ItemPresenter(context, layout);
            presenters.put(layout, presenter);
        }
        return presenter;
    }
}
