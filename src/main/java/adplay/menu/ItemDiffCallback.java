package adplay.menu;

import model.ItemData;
import pay.support.Base64;

public class ItemDiffCallback extends a.m.i.v {

    public ItemDiffCallback(MainMenuFragment menu) {
    }

    @Override
    public boolean a(Object oldItem, Object newItem) {
        String o = ((ItemData) oldItem).value;
        String n = ((ItemData) newItem).value;
        return Base64.join(new StringBuilder(), o, "").equals(n);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
