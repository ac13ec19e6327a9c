/*
 * Dialog callback that clears one kind of stored data when the user confirms, choosing which kind
 * from the clicked menu item's tag. The tag is first mapped to a small selector, and a second
 * switch then runs the matching deletion through the owning menu fragment's cache or CacheHelper.
 * Cancel does nothing.
 */
package adplay.menu;

import app.util.M;

import java.io.File;

import app.dialog.SizePickerDialog;
import app.ads.adplay.idreplace.CacheHelper;
import model.ItemData;

public class CacheClearCallback implements SizePickerDialog.SizePickerCallback {

    public final MainMenuFragment owner;
    public final ItemData item;

    public CacheClearCallback(MainMenuFragment menu, ItemData itemData) {
        this.owner = menu;
        this.item = itemData;
    }

    @Override
    public void onConfirm(String title) {
        // 65535 stands for an unknown tag. No case of the second switch matches it, so an
        // unrecognised tag clears nothing.
        char selected = 65535;
        switch (this.item.tag) {
            case "clear_cahe":
                selected = 2;
                break;
            case "clear_server_db":
                selected = 0;
                break;
            case "clear_local_db":
                selected = 1;
                break;
        }
        switch (selected) {
            case 0:
                M.b(MainMenuFragment.activityOf(owner), "json_xml_md5", "");
                MainMenuFragment.cacheOf(owner).deleteByTag("server");
                break;
            case 1:
                MainMenuFragment.cacheOf(owner).deleteByTag("local");
                break;
            case 2:
                // CacheHelper.instance is created here on first use if nothing has set it yet.
                if (CacheHelper.instance == null) {
                    CacheHelper.instance = new CacheHelper();
                }
                CacheHelper.instance.clear(owner.getActivity());
                File parent = new File("mnt/sdcard/adplayer/cache/");
                if (parent.exists()) {
                    parent.delete();
                    break;
                }
                break;
        }
    }

    @Override
    public void onCancel() {

    }
}
