package app.browse;

import a.m.i.v;

import model.ItemData;

public class PlaylistDiffCallback extends v {
    public PlaylistDiffCallback(MediaListFragment fragment) {
    }

    /**
     * Items match when the old value's text equals the new value, so a new value that is not a
     * String never matches.
     */
    @Override
    public boolean a(Object oldItem, Object newItem) {
        ItemData oldData = (ItemData) oldItem;
        ItemData newData = (ItemData) newItem;
        return (oldData.value + "").equals(newData.value);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
