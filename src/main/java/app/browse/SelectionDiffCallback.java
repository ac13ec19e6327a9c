package app.browse;

import a.m.i.v;

import model.ItemData;

/**
 * Used after checked states change: a compares only setable, and b uses ItemData.equals.
 */
public class SelectionDiffCallback extends v {

    public SelectionDiffCallback(FileSelectFragment2 fragment) {
    }

    @Override
    public boolean a(Object oldItem, Object newItem) {
        ItemData old = (ItemData) oldItem;
        ItemData n = (ItemData) newItem;

        return old.setable==n.setable;
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
