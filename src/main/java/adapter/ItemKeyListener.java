/*
 * Key handler for one bound item. It forwards the key code and event, with the inner Presenter
 * holder and item, to the list's OnItemKeyListener.
 */
package adapter;

import androidx.leanback.widget.ItemBridgeAdapter;

import android.view.KeyEvent;
import android.view.View;

import listener.OnItemKeyListener;

/**
 * 按键事件
 */
public class ItemKeyListener implements View.OnKeyListener {
    public final ItemList.ItemHolder owner;
    public final ItemBridgeAdapter.ViewHolder viewHolder;

    public ItemKeyListener(ItemList.ItemHolder owner, ItemBridgeAdapter.ViewHolder viewHolder) {
        this.owner = owner;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        final OnItemKeyListener listener = owner.itemList.keyListener;
        if (listener != null) {
            // The listener's return value goes straight back to Android and decides whether the
            // key counts as consumed.
            return listener.onItemKey(viewHolder.getViewHolder(), viewHolder.getItem(), keyCode, event);
        }
        // With no listener, false leaves the key unhandled, so default handling such as focus
        // movement still runs.
        return false;
    }
}
