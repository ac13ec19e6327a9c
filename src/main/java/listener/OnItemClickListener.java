package listener;

import androidx.leanback.widget.Presenter;

/**
 * 点击事件监听器
 */
public interface OnItemClickListener {

    /**
     * 点击事件回调接口
     *
     * @param viewHolder ViewHolder
     * @param item       用于创建此ViewHolder项目
     */
    void onItemClick(Presenter.ViewHolder viewHolder, Object item);

}
