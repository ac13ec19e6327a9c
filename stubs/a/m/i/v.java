package a.m.i;

import androidx.leanback.widget.DiffCallback;

/**
 * Stand-in: leanback's DiffCallback under the name the code uses; a is areContentsTheSame (the
 * app's callbacks compare the shown values there), b is areItemsTheSame (they compare identity).
 */
public abstract class v extends DiffCallback<Object> {

    public abstract boolean a(Object oldItem, Object newItem);

    public abstract boolean b(Object oldItem, Object newItem);

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return b(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return a(oldItem, newItem);
    }
}
