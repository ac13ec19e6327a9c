package adapter;

import a.m.i.O;

import android.view.View;

/**
 * ActionEventHandler
 */
public class ItemActionClickListener implements View.OnClickListener {
    public final ItemList.ItemHolder owner;
    public final O.c_2 viewHolder;

    public ItemActionClickListener(ItemList.ItemHolder owner, O.c_2 viewHolder) {
        this.owner = owner;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Dispatches at list level, without passing this holder, its item or the clicked view.
        owner.itemList.dispatchActionClick();
    }
}
