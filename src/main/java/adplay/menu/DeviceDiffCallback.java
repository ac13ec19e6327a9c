/*
 * Leanback diff callback that decides whether settings rows changed when the adapter is rebuilt.
 * The SettingsFragment argument is not kept.
 */
package adplay.menu;

import androidx.leanback.widget.DiffCallback;

import model.ItemData;
import pay.support.Base64;

public class DeviceDiffCallback extends DiffCallback<Object> {

    public DeviceDiffCallback(SettingsFragment settingsFragment) {
    }

    /**
     * Contents match only by the value field, compared with the old value rebuilt through
     * Base64.join. Both objects must be ItemData, or the casts throw.
     */
    @Override public boolean areContentsTheSame(Object oldItem, Object newItem) {
        String o = ((ItemData) oldItem).value;
        String n = ((ItemData) newItem).value;
        return Base64.join(new StringBuilder(), o, "").equals(n);
    }

    @Override public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // NOTE: if you use equals to compare items
        // item MUST implement equals
        return oldItem.equals(newItem);
    }
}
