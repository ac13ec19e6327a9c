/*
 * Tells a leanback list diff whether two ItemData rows match: rows are the same item when equals
 * holds, and their contents match when the old value, turned into text (null becomes "null"),
 * equals the new value.
 */
package adplay.menu;

import androidx.leanback.widget.DiffCallback;

import model.ItemData;

public class ContentItemDiffCallback extends DiffCallback<Object> {


    public ContentItemDiffCallback(ItemEditFragment itemEditFragment) {

    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        ItemData i1 = (ItemData) oldItem;
        ItemData i2 = (ItemData) newItem;
        return (i1.value+"").equals(i2.value);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
