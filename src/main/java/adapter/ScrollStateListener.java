/*
 * Scroll listener that asks the list to load more items.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动事件，加载更多
 */
public class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final ItemList itemList;

    public ScrollStateListener(ItemList itemList) {
        this.itemList = itemList;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // This runs on every scroll state change, whatever newState is, so loadMore must cope with
        // repeated calls.
        itemList.loadMore();
    }
}
