package adplay.menu;

import model.ItemData;

public class MenuItemDiffCallback extends a.m.i.v {


    public MenuItemDiffCallback(OpenSelectedItemRunnable instance) {

    }

    @Override
    public boolean a(Object oldItem, Object newItem) {
        ItemData i1 = (ItemData) oldItem;
        ItemData i2 = (ItemData) newItem;
        return i1.setable == i2.setable;
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        boolean result = oldItem.equals(newItem);
        return result;
    }
}
