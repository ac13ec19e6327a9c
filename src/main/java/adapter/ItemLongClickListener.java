/*
 * Long-press handler that asks the owning holder's list to dispatch a long click, without passing
 * the item or the stored holder.
 */
package adapter;

import androidx.leanback.widget.ItemBridgeAdapter;

import android.view.View;

/**
 * 长按事件
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemList.ItemHolder owner;
    public final ItemBridgeAdapter.ViewHolder viewHolder;

    public ItemLongClickListener(ItemList.ItemHolder owner, ItemBridgeAdapter.ViewHolder viewHolder) {
        this.owner = owner;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.itemList.dispatchLongClick();
        // Returning false reports the long press as not consumed to the platform.
        return false;
    }
}
