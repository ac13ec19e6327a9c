/*
 * Applies a value confirmed in a size picker dialog to one attribute of an item, then rebuilds
 * every play bean held by the controller with the merged position, size and text and passes them
 * to the play store in one batch. onConfirm first stores the value and asks the controller to
 * update the target, then reads the current values, overrides the one named by the target's tag,
 * and builds the new beans.
 */
package adplay.menu;

import app.dialog.SizePickerDialog;
import com.zalvenor.adplay.model.PlayBean;
import model.ItemData;

import java.util.ArrayList;
import java.util.List;

public class PlayAttrUpdater implements SizePickerDialog.SizePickerCallback {

    public final ItemEditFragment controller;
    public final ItemData attribute;
    public final ItemData target;

    public PlayAttrUpdater(ItemEditFragment controller, ItemData attribute, ItemData target) {
        this.controller = controller;
        this.attribute = attribute;
        this.target = target;
    }

    @Override
    public void onConfirm(String value) {
        attribute.value = value;
        controller.updateItem(target, attribute);

        int x = ItemEditFragment.getCurrent(controller).x;
        int y = ItemEditFragment.getCurrent(controller).y;
        int w = ItemEditFragment.getCurrent(controller).width;
        int h = ItemEditFragment.getCurrent(controller).height;
        String text = ItemEditFragment.getCurrent(controller).text;
        String url = ItemEditFragment.getCurrent(controller).url;

        // The edited attribute takes the confirmed value
        switch (target.tag) {
            // A tag matching no case keeps all six current values; for the four numeric tags a
            // non-numeric value makes parseInt throw NumberFormatException after the attribute and
            // item were already updated.
            case "x":
                x = Integer.parseInt(value);
                break;
            case "y":
                y = Integer.parseInt(value);
                break;
            case "w":
                w = Integer.parseInt(value);
                break;
            case "h":
                h = Integer.parseInt(value);
                break;
            case "text":
                text = value;
                break;
            case "url":
                url = value;
                break;
        }

        List<PlayBean> beans = new ArrayList<>();
        for (int i = 0; i < ItemEditFragment.getBeans(controller).size(); i++) {
            PlayBean bean = ItemEditFragment.getBeans(controller).get(i);
            long id = bean.id;
            int order = bean.able;
            String screenType = bean.category;
            String type = bean.type;
            String path = bean.url;

            // Only a url change replaces each bean's own path
            if (target.tag.equals("url")) {
                path = url;
            }

            int duration = bean.mode;
            int times = bean.time;
            int size = bean.textSize;
            int color = bean.textColor;
            String extra = bean.tag;

            // Each bean keeps its own id, able, category, type, mode, time and style fields but
            // takes the shared text and x, y, w, h, so all beans end up with the same geometry.
            PlayBean steped = new PlayBean(id, order, screenType, type, path, text, extra, x, y, w, h, 0, size, color, duration, times, null);
            beans.add(steped);
        }

        // Stored once after the loop; with no beans an empty list is passed.
        ItemEditFragment.getPlayStore(controller).insertAll(beans);
    }
    /**
     * Cancelling changes neither the attribute nor any bean.
     */
    @Override
    public void onCancel() {
    }
}
