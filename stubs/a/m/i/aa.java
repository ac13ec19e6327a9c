package a.m.i;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in: leanback's OnChildViewHolderSelectedListener; a is onChildViewHolderSelected. */
public abstract class aa extends OnChildViewHolderSelectedListener {

    public abstract void a(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition);

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        a(parent, child, position, subposition);
    }
}
