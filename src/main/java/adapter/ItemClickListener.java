/*
 * Click handler for one bound item. It passes the inner Presenter holder and its item to the
 * list's OnItemClickListener, if one is set.
 */
package adapter;

import androidx.leanback.widget.ItemBridgeAdapter;

import android.view.View;

import listener.OnItemClickListener;

/**
 * 点击事件
 */
public class ItemClickListener implements View.OnClickListener {
    public final ItemList.ItemHolder owner;
    public final ItemBridgeAdapter.ViewHolder viewHolder;

    public ItemClickListener(ItemList.ItemHolder owner, ItemBridgeAdapter.ViewHolder viewHolder) {
        this.owner = owner;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The listener is read on every click, not at construction, so one set or replaced after
        // binding still takes effect.
        final OnItemClickListener listener = owner.itemList.clickListener;
        if (listener != null) {
            listener.onItemClick(viewHolder.getViewHolder(), viewHolder.getItem());
        }
    }
}
