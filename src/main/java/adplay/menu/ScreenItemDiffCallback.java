/*
 * Diff rule for the screen option list: rows are the same when equals holds, and they need
 * redrawing only when setable flips, which is how the stored option is marked.
 */
package adplay.menu;

import androidx.leanback.widget.DiffCallback;

import model.ItemData;

public class ScreenItemDiffCallback extends DiffCallback<Object> {


    public ScreenItemDiffCallback(ScreenOptionFragment instance) {

    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        ItemData i1 = (ItemData) oldItem;
        ItemData i2 = (ItemData) newItem;
        return i1.setable == i2.setable;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
