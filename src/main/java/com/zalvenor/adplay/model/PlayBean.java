/*
 * Describes one item to play: an id, an int able, category, type, a url, display text, a tag,
 * placement as x, y, width and height, a background color, text size and color, a mode and a time.
 * Every field is final, so a bean is fixed once it is built, either from constructor arguments or
 * from a Parcel written by writeToParcel. ItemVideoView shows its text as a title and loads its
 * url as a thumbnail. As with LanshareBean, equals and hashCode depend on id alone.
 */
package com.zalvenor.adplay.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.data.mapper.PlayBeanCreator;

/**
 * 播放数据类
 */
public final class PlayBean implements Parcelable {
    /**
     * Android rebuilds a PlayBean from a Parcel through the public static CREATOR; the instance
     * comes from PlayBeanCreator.
     */
    public static final Creator<PlayBean> CREATOR = new PlayBeanCreator();
    public final long id;
    public final String type;
    public final String tag;

    public final int able;
    public final int bgColor;
    public final String category;
    public final String url;
    public final String text;
    public final int textSize;
    public final int textColor;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final int mode;
    public final int time;

    /**
     * Most arguments are positional ints in the order x, y, width, height, bgColor, textSize,
     * textColor, mode, time, which differs from the field declarations, and a swapped pair still
     * compiles.
     */
    public PlayBean(long id, int able, String category, String type, String url, String text, String tag, int x, int y,
                    int width, int height, int bgColor, int textSize, int textColor, int mode, int time) {
        this.id = id;
        this.able = able;
        this.category = category;
        this.type = type;
        this.url = url;
        this.text = text;
        this.tag = tag;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.bgColor = bgColor;
        this.textSize = textSize;
        this.textColor = textColor;
        this.mode = mode;
        this.time = time;
    }

    /** The callers' form: the last argument is unused. */
    public PlayBean(long id, int able, String category, String type, String url, String text, String tag, int x, int y,
                    int width, int height, int bgColor, int textSize, int textColor, int mode, int time, Object unused) {
        this(id, able, category, type, url, text, tag, x, y, width, height, bgColor, textSize, textColor, mode, time);
    }

    /**
     * The read order must match writeToParcel exactly: tag is read last, after time, although it
     * is the seventh constructor argument.
     */
    public PlayBean(Parcel parcel) {
        this.id = parcel.readLong();
        this.able = parcel.readInt();
        this.category = parcel.readString();
        this.type = parcel.readString();
        this.url = parcel.readString();
        this.text = parcel.readString();
        this.x = parcel.readInt();
        this.y = parcel.readInt();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.bgColor = parcel.readInt();
        this.textSize = parcel.readInt();
        this.textColor = parcel.readInt();
        this.mode = parcel.readInt();
        this.time = parcel.readInt();
        this.tag = parcel.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PlayBean) {
            return id == ((PlayBean) obj).id;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the two 32-bit halves of id together with XOR, so id 5 hashes to 5,
        // and ids that are equal under equals hash alike.
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "PlayBean{" +
                "id=" + id +
                ", able='" + able + '\'' +
                ", category='" + category + '\'' +
                ", type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", x='" + x + '\'' +
                ", y='" + y + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", bgColor='" + bgColor + '\'' +
                ", text='" + text + '\'' +
                ", textSize='" + textSize + '\'' +
                ", textColor='" + textColor + '\'' +
                ", mode='" + mode + '\'' +
                ", time='" + time + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read at the same position in the Parcel constructor, so a new
        // field must be added at the same place in both.
        dest.writeLong(this.id);
        dest.writeInt(this.able);
        dest.writeString(this.category);
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeString(this.text);
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.bgColor);
        dest.writeInt(this.textSize);
        dest.writeInt(this.textColor);
        dest.writeInt(this.mode);
        dest.writeInt(this.time);
        dest.writeString(this.tag);
    }
}
