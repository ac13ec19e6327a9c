package adplay.menu;

import model.ItemData;

public class ContentItemDiffCallback extends a.m.i.v {


    public ContentItemDiffCallback(ItemEditFragment itemEditFragment) {

    }

    @Override
    public boolean a(Object oldItem, Object newItem) {
        ItemData i1 = (ItemData) oldItem;
        ItemData i2 = (ItemData) newItem;
        return (i1.value+"").equals(i2.value);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
