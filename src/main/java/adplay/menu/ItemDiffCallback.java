/*
 * Leanback diff callback for menu list updates. Items are the same only when equals says so, and
 * contents match when the new value equals the old value rebuilt through Base64.join.
 */
package adplay.menu;

import androidx.leanback.widget.DiffCallback;

import model.ItemData;
import pay.support.Base64;

public class ItemDiffCallback extends DiffCallback<Object> {

    public ItemDiffCallback(MainMenuFragment menu) {
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        String o = ((ItemData) oldItem).value;
        String n = ((ItemData) newItem).value;
        return Base64.join(new StringBuilder(), o, "").equals(n);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
