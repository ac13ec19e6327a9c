/*
 * Forwards Leanback selection changes to the list's OnItemSelectedListener. It unwraps the bridge
 * adapter's holder into the inner Presenter holder and its item.
 */
package adapter;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import listener.OnItemSelectedListener;

/**
 * 选择改变
 */
public class ItemChangeListener extends OnChildViewHolderSelectedListener {
    public final ItemList itemList;

    public ItemChangeListener(ItemList itemList) {
        this.itemList = itemList;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder viewHolder, int from, int to) {
        // This assumes the RecyclerView's adapter is an ItemBridgeAdapter. A null holder casts to
        // null without error.
        final ItemBridgeAdapter.ViewHolder vh = (ItemBridgeAdapter.ViewHolder) viewHolder;
        final OnItemSelectedListener listener = itemList.selectedListener;
        // Skips the callback when no listener is set or when the selection has no holder. The from
        // and to positions are never passed on.
        if (listener != null && vh != null) {
            listener.onItemSelected(vh.getViewHolder(), vh.getItem());
        }
    }
}
