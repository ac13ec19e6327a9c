package adapter;

import a.m.i.O;

import android.view.View;

import listener.OnItemClickListener;

/**
 * 点击事件
 */
public class ItemClickListener implements View.OnClickListener {
    public final ItemList.ItemHolder owner;
    public final O.c_2 viewHolder;

    public ItemClickListener(ItemList.ItemHolder owner, O.c_2 viewHolder) {
        this.owner = owner;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Read at click time, so replacing or clearing itemList.clickListener applies to views
        // already bound.
        final OnItemClickListener listener = owner.itemList.clickListener;
        if (listener != null) {
            listener.onItemClick(viewHolder.u, viewHolder.w);
        }
    }
}
