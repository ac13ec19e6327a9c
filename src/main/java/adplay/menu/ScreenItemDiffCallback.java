package adplay.menu;

import model.ItemData;

public class ScreenItemDiffCallback extends a.m.i.v {


    public ScreenItemDiffCallback(ScreenOptionFragment instance) {

    }

    @Override
    public boolean a(Object oldItem, Object newItem) {
        ItemData i1 = (ItemData) oldItem;
        ItemData i2 = (ItemData) newItem;
        return i1.setable == i2.setable;
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
