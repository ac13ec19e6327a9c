package app.browse;

import androidx.leanback.widget.DiffCallback;

import model.ItemData;

/**
 * Used after checked states change: areContentsTheSame compares only setable, and areItemsTheSame
 * uses ItemData.equals.
 */
public class SelectionDiffCallback extends DiffCallback<Object> {

    public SelectionDiffCallback(FileSelectFragment2 fragment) {
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        ItemData old = (ItemData) oldItem;
        ItemData n = (ItemData) newItem;

        return old.setable==n.setable;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
