/*
 * Diff rules for grid rows: rows match by equals(), and a matched row counts as unchanged while
 * its setable flag stays the same, so only a change in that flag redraws it.
 */
package app.browse;

import androidx.leanback.widget.DiffCallback;

import model.ItemData;

public class GridItemDiffCallback extends DiffCallback<Object> {
    public GridItemDiffCallback(MediaListFragment fragment) {
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        ItemData oldData = (ItemData) oldItem;
        ItemData newData = (ItemData) newItem;
        return oldData.setable == newData.setable;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
