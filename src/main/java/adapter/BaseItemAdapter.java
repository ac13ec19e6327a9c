/*
 * Turns list items into views for a Leanback list. onCreateViewHolder picks a BaseItemView
 * subclass from the presenter's layout ID and wraps it in a ViewHolder. The bind and unbind
 * callbacks pass the item, or null, to that view's bind method.
 */
package adapter;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.presenter.ItemPresenter;

import com.zalvenor.adplay.views.BaseItemView;
import com.zalvenor.adplay.views.ItemDefaultView;
import com.zalvenor.adplay.views.ItemFileSelectView;
import com.zalvenor.adplay.views.ItemMainView;
import com.zalvenor.adplay.views.ItemSettingView;
import com.zalvenor.adplay.views.ItemVideoView;

/**
 * 项目Presenter，创建ViewHolder
 */
public abstract class BaseItemAdapter<T extends View> extends Presenter {
    public final Context context;

    public BaseItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The cast means every concrete subclass must be an ItemPresenter; any other subclass
        // throws ClassCastException on the first view creation.
        final ItemPresenter presenter = (ItemPresenter) this;
        final int layoutId = presenter.layoutId;
        final BaseItemView item;
        // 按布局ID创建对应的项目视图
        switch (layoutId) {
            // Each view gets the same layout ID it was chosen by. Any ID not matched here falls
            // through to ItemDefaultView rather than failing.
            case 2131492929:
                item = new ItemFileSelectView(presenter.context, layoutId);
                break;
            case 2131492931:
                item = new ItemMainView(presenter.context, layoutId);
                break;
            case 2131492933:
                item = new ItemSettingView(presenter.context, layoutId);
                break;
            case 2131492938:
                item = new ItemVideoView(presenter.context, layoutId);
                break;
            default:
                item = new ItemDefaultView(presenter.context, layoutId);
                break;
        }
        return new Presenter.ViewHolder(item);
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        ((BaseItemView) holder.view).bind(item);
    }

    /**
     * Binds null instead of the item, so a recycled view is not left holding the item it last
     * showed.
     */
    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder holder) {
        ((BaseItemView) holder.view).bind((Object) null);
    }
}
