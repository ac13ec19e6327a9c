package listener;

import androidx.leanback.widget.Presenter;

/**
 * 选择事件监听器
 */
public interface OnItemSelectedListener {

    /**
     * 选择事件回调接口
     *
     * @param viewHolder ViewHolder
     * @param item       用于创建此ViewHolder项目
     */
    void onItemSelected(Presenter.ViewHolder viewHolder, Object item);

}
