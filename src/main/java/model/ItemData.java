/*
 * Mutable record of one list entry: type, layout and size, display strings and images, flags, an
 * arbitrary payload and a launch Intent. Only itemId is final, and it alone decides equals and
 * hashCode. Two entries with the same ID but different titles therefore count as equal and collide
 * in hash-based collections. toString lists every field except the item ID's companions of no text
 * form, for logging.
 */
package model;

import android.content.Intent;

public final class ItemData {
    public final int itemId;// 项目ID
    /**
     * These fields stay mutable after construction. Changing them never alters the hash, because
     * the hash uses only itemId.
     */
    public int type, layout, width, height; // 格式布局信息
    public Object background;// 背景
    public Object icon;// 图标
    public String title, value, description, tag;// 通用数据字符串容器
    public int state, key;
    public boolean focusable, clickable, setable;// 是否可以获得焦点;是否可点击
    public Object payload;// 可以绑定一个其他数据的任意格式对象
    public Intent intent;// 对应启动intent

    /**
     * The parameter order differs from the field order. State comes right after height, and
     * payload comes before tag, so match arguments by position with care.
     */
    public ItemData(int itemId, int type, int layout, int width, int height, int state, boolean focusable, boolean
            clickable, boolean setable, Object background, Object icon, String title, String value, String
            description, Object payload, String tag, int key, Intent intent) {
        this.itemId = itemId;
        this.type = type;
        this.layout = layout;
        this.width = width;
        this.height = height;
        this.focusable = focusable;
        this.clickable = clickable;
        this.setable = setable;
        this.background = background;
        this.state = state;
        this.icon = icon;
        this.title = title;
        this.value = value;
        this.description = description;
        this.payload = payload;
        this.tag = tag;
        this.key = key;
        this.intent = intent;
    }

    /**
     * Returns true if the Object `o` is an ItemData with the same itemId as this.
     */
    @Override
    public boolean equals(Object o) {
        // Returns false for null or any non-ItemData, because instanceof is false for null.
        return o instanceof ItemData && this.itemId == ((ItemData) o).itemId;
    }

    @Override
    public int hashCode() {
        // Using the ID itself as the hash keeps hashCode consistent with the ID-only equals.
        return itemId;
    }

    @Override
    public String toString() {
        // Numbers and booleans are also wrapped in quotes, so width 100 appears as width='100'.
        return "ItemData{" +
                "id=" + itemId +
                ", type='" + type + '\'' +
                ", layout='" + layout + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", description='" + description + '\'' +
                ", icon='" + icon + '\'' +
                ", focusable='" + focusable + '\'' +
                ", clickable='" + clickable + '\'' +
                ", setable='" + setable + '\'' +
                ", state='" + state + '\'' +
                ", bg='" + background + '\'' +
                ", obj='" + payload + '\'' +
                ", tag='" + tag + '\'' +
                ", key='" + key + '\'' +
                ", intent='" + intent + '\'' +
                '}';
    }
}
