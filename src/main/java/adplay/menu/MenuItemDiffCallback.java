/*
 * Diff rule used when OpenSelectedItemRunnable rebuilds the screen menu: rows are the same when
 * equals holds, and their contents differ only when setable changes, so only those rows redraw.
 */
package adplay.menu;

import androidx.leanback.widget.DiffCallback;

import model.ItemData;

public class MenuItemDiffCallback extends DiffCallback<Object> {


    public MenuItemDiffCallback(OpenSelectedItemRunnable instance) {

    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        ItemData i1 = (ItemData) oldItem;
        ItemData i2 = (ItemData) newItem;
        return i1.setable == i2.setable;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        boolean result = oldItem.equals(newItem);
        return result;
    }
}
