package app.browse;

import a.m.i.v;

import model.ItemData;

public class GridItemDiffCallback extends v {
    public GridItemDiffCallback(MediaListFragment fragment) {
    }

    /**
     * Items count as the same whenever their setable flags agree, whatever else differs.
     */
    @Override
    public boolean a(Object oldItem, Object newItem) {
        ItemData oldData = (ItemData) oldItem;
        ItemData newData = (ItemData) newItem;
        return oldData.setable == newData.setable;
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
