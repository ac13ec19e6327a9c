/*
 * Passes each item key event to the host's key listener, looked up again per event, and returns
 * its answer. With no listener it returns false, so the key is reported as not handled.
 */
package app.ui.transition;

import androidx.leanback.widget.Presenter;
import android.view.KeyEvent;
import listener.OnItemKeyListener;

public class KeyEventForwarder implements OnItemKeyListener {
    public final BaseFragment host;

    public KeyEventForwarder(BaseFragment host) {
        this.host = host;
    }

    @Override
    public boolean onItemKey(Presenter.ViewHolder itemViewHolder, Object item, int keyCode, KeyEvent event) {
        if (BaseFragment.getKeyListener(host) != null) {
            return BaseFragment.getKeyListener(host).onItemKey(itemViewHolder, item, keyCode, event);
        }
        return false;
    }
}
