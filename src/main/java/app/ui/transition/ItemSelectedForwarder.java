/*
 * Stores the grid's currently selected position on the host, then forwards the selection to the
 * host's selected-item listener if one is set.
 */
package app.ui.transition;

import androidx.leanback.widget.Presenter;
import listener.OnItemSelectedListener;

public class ItemSelectedForwarder implements OnItemSelectedListener {
    public final BaseFragment host;

    public ItemSelectedForwarder(BaseFragment host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item) {
        int position = BaseFragment.getViewHolder(host).gridView.getSelectedPosition();
        // A position of -1 means nothing is selected, so it never overwrites the stored value;
        // moving from item 2 to item 5 stores 5.
        if (position != host.selectedPosition && position > -1) {
            host.selectedPosition = position;
        }
        if (BaseFragment.getSelectedListener(host) != null) {
            BaseFragment.getSelectedListener(host).onItemSelected(itemViewHolder, item);
        }
    }
}
