package listener;

import androidx.leanback.widget.Presenter;

import android.view.KeyEvent;

/**
 * 按键事件监听器
 */
public interface OnItemKeyListener {

    /**
     * 按键事件回调接口
     *
     * @param viewHolder ViewHolder
     * @param item       用于创建此ViewHolder项目
     * @param keyCode    key code
     * @param event      KeyEvent
     */
    boolean onItemKey(Presenter.ViewHolder viewHolder, Object item, int keyCode, KeyEvent event);

}
