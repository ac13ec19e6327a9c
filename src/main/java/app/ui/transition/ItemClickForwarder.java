/*
 * Passes item clicks to the listener that BaseFragment.getClickListener returns for the host. The
 * listener is looked up on every click, so one set later still receives clicks; with none set, the
 * click is dropped.
 */
package app.ui.transition;

import androidx.leanback.widget.Presenter;
import listener.OnItemClickListener;

public class ItemClickForwarder implements OnItemClickListener {
    public final BaseFragment host;

    public ItemClickForwarder(BaseFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(Presenter.ViewHolder itemViewHolder, Object item) {
        if (BaseFragment.getClickListener(host) != null) {
            BaseFragment.getClickListener(host).onItemClick(itemViewHolder, item);
        }
    }
}
