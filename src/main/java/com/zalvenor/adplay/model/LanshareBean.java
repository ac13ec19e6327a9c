/*
 * Carries one LAN share entry between Android components as a Parcelable: an id, a login int,
 * category, type and tag, plus the host, port, username, password, directory and domain. The
 * Parcel constructor rebuilds what writeToParcel wrote, so the two must keep one field order, and
 * that order differs from the constructor's argument order. equals and hashCode use id alone, so
 * the non-final fields can change without moving a bean in a hash set.
 */
package com.zalvenor.adplay.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.data.mapper.LanshareBeanCreator;

/**
 * 局域网共享数据类
 *
 */
public final class LanshareBean implements Parcelable {
    /**
     * Android rebuilds a Parcelable through the public static field named CREATOR; here it is a
     * LanshareBeanCreator instance.
     */
    public static final Creator<LanshareBean> CREATOR = new LanshareBeanCreator();
    public final long id;
    public final String domain;
    public final String tag;

    /**
     * login, host, port, username, password and directory are non-final and can be edited in
     * place; id, domain, tag, category and type are fixed at construction.
     */
    public int login;
    public final String category;
    public String host;
    public int port;
    public String username;
    public String password;
    public String directory;
    public final String type;

    public LanshareBean(long id, int login, String category, String type, String host, int port, String username, String password, String directory, String domain, String tag) {
        this.id = id;
        this.login = login;
        this.category = category;
        this.type = type;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.directory = directory;
        this.domain = domain;
        this.tag = tag;
    }

    /** The callers' form: the last argument is unused. */
    public LanshareBean(long id, int login, String category, String type, String host, int port, String username, String password, String directory, String domain, String tag, Object unused) {
        this(id, login, category, type, host, port, username, password, directory, domain, tag);
    }

    /**
     * Reads in writeToParcel's order, where domain comes before directory and tag comes last;
     * changing the order on one side only shifts every later string into the wrong field.
     */
    public LanshareBean(Parcel parcel) {
        this.id = parcel.readLong();
        this.login = parcel.readInt();
        this.category = parcel.readString();
        this.type = parcel.readString();
        this.host = parcel.readString();
        this.port = parcel.readInt();
        this.username = parcel.readString();
        this.password = parcel.readString();
        this.domain = parcel.readString();
        this.directory = parcel.readString();
        this.tag = parcel.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LanshareBean) {
            return id == ((LanshareBean) obj).id;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "PlayBean{" +
                "id=" + id +
                ", login='" + login + '\'' +
                ", category='" + category + '\'' +
                ", type='" + type + '\'' +
                ", host='" + host + '\'' +
                ", port='" + port + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", directory='" + directory + '\'' +
                ", domain='" + domain + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.login);
        dest.writeString(this.category);
        dest.writeString(this.type);
        dest.writeString(this.host);
        dest.writeInt(this.port);
        dest.writeString(this.username);
        dest.writeString(this.password);
        dest.writeString(this.domain);
        dest.writeString(this.directory);
        dest.writeString(this.tag);
    }
}
