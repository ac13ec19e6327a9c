/*
 * Reports every pair of items as different, so a diffed update treats the whole list as replaced
 * and rebinds every item.
 */
package app.browse;

import androidx.leanback.widget.DiffCallback;

public class NoOpDiffCallback extends DiffCallback<Object> {
    public NoOpDiffCallback(FileSelectFragment2 fragment) {
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return false;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return false;
    }
}
