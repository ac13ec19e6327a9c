package listener;

import a.m.i.ya;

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
    void onItemSelected(ya.a_2 viewHolder, Object item);

}
