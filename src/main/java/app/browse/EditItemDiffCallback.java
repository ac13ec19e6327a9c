/*
 * Tells the leanback adapter whether an action button changed by comparing the focusable and
 * clickable flags of two ItemData entries.
 */
package app.browse;

import androidx.leanback.widget.DiffCallback;

import model.ItemData;

/**
 * Diff callback for the action buttons; areItemsTheSame relies on ItemData.equals.
 */
public class EditItemDiffCallback extends DiffCallback<Object> {

    public EditItemDiffCallback(FileSelectFragment fragment) {
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        ItemData old = (ItemData) oldItem;
        ItemData n = (ItemData) newItem;

        // Both flags come from the same isItemEnabled call in FileSelectFragment, so a button
        // counts as changed only when its enabled state flips.
        return old.focusable==n.focusable && old.clickable == n.clickable;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
