/*
 * Diff rules for playlist rows: rows match by equals(), and a matched row counts as unchanged when
 * the old value, turned into a string, equals the new value as it is.
 */
package app.browse;

import androidx.leanback.widget.DiffCallback;

import model.ItemData;

public class PlaylistDiffCallback extends DiffCallback<Object> {
    public PlaylistDiffCallback(MediaListFragment fragment) {
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        ItemData oldData = (ItemData) oldItem;
        ItemData newData = (ItemData) newItem;
        return (oldData.value + "").equals(newData.value);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
