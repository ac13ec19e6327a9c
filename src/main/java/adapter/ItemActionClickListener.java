/*
 * Click handler that ignores which view was clicked. It asks the owning holder's list to dispatch
 * an action click; the stored view holder is kept but not read here.
 */
package adapter;

import androidx.leanback.widget.ItemBridgeAdapter;

import android.view.View;

/**
 * ActionEventHandler
 */
public class ItemActionClickListener implements View.OnClickListener {
    public final ItemList.ItemHolder owner;
    public final ItemBridgeAdapter.ViewHolder viewHolder;

    public ItemActionClickListener(ItemList.ItemHolder owner, ItemBridgeAdapter.ViewHolder viewHolder) {
        this.owner = owner;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // No item or view holder is passed along, so the list's dispatch must work out the target
        // itself.
        owner.itemList.dispatchActionClick();
    }
}
