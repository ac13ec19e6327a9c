package app.browse;

import a.m.i.v;

import model.ItemData;

/**
 * Diff callback for the action buttons; b relies on ItemData.equals.
 */
public class EditItemDiffCallback extends v {

    public EditItemDiffCallback(FileSelectFragment fragment) {
    }

    @Override
    public boolean a(Object oldItem, Object newItem) {
        ItemData old = (ItemData) oldItem;
        ItemData n = (ItemData) newItem;

        return old.focusable==n.focusable && old.clickable == n.clickable;
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
