package a.m.i;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

/**
 * Stand-in: leanback's Presenter under the name the code uses; the three abstract steps hand on
 * to Presenter's create, bind and unbind.
 */
public abstract class ya extends Presenter {

    /** Presenter.ViewHolder; a_5 is its view. */
    public static class a_2 extends Presenter.ViewHolder {
        public final View a_5;

        public a_2(View view) {
            super(view);
            this.a_5 = view;
        }
    }

    public abstract a_2 a(ViewGroup parent);

    public abstract void a(a_2 holder, Object item);

    public abstract void a(a_2 holder);

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return a(parent);
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        a((a_2) holder, item);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder holder) {
        a((a_2) holder);
    }
}
