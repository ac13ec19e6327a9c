/*
 * Dialog callback that records the entered text as the device number when the user confirms. It
 * writes the text into the item, passes it to M.setSystemProperty, and stores it in PrefsStore
 * preferences under the same key. It then refreshes the row through the settings fragment. Cancel
 * does nothing.
 */
package adplay.menu;

import app.util.M;

import app.dialog.SizePickerDialog;
import model.ItemData;
import app.deviceid.PrefsStore;

public class DeviceNumberCallback implements SizePickerDialog.SizePickerCallback {

    public final SettingsFragment settings;

    public final ItemData item;
    public final ItemData secondItem;

    /**
     * Callback that stores the device number entered in the dialog.
     */
    public DeviceNumberCallback(SettingsFragment settingsFragment, ItemData item, ItemData secondItem) {
        this.settings = settingsFragment;

        this.item = item;
        this.secondItem = secondItem;
    }

    @Override
    public void onConfirm(String title) {
        // The item's value is set before updateItem runs, so the refreshed row shows the new text.
        item.value = title;
        M.setSystemProperty("persist.device.number", title);
        // apply() writes to disk asynchronously, so the preference may not be persisted yet when
        // updateItem runs.
        PrefsStore.getInstance(SettingsFragment.activityOf(settings)).prefs.edit().putString("persist.device.number", title).apply();
        settings.updateItem(secondItem, item);
    }

    @Override
    public void onCancel() {

    }
}
