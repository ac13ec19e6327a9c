/*
 * Keeps the layout id it was made for on top of BaseItemAdapter, which receives the context;
 * ItemPresenterSelector makes one of these per layout.
 */
package app.presenter;

import android.content.Context;
import android.view.View;

import adapter.BaseItemAdapter;

/**
 * Presents items in the item view of one layout.
 */
public class ItemPresenter extends BaseItemAdapter<View> {
    public final int layoutId;

    public ItemPresenter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }
}
