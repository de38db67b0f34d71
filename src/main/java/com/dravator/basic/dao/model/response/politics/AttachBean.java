/*
 * Holds one attachment record (a path, width and height ints, an id and a type code) and flattens
 * it into an Android Parcel so that QaDetailBean can carry it in its videoList and picList. The
 * parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class AttachBean implements Parcelable {
    private String path;
    private int width;
    private int height;
    private String id;
    private int type;

    public AttachBean() {
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is path, width, height, id, type; reordering these writes without changing the
        // constructor shifts every later value.
        dest.writeString(this.path);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.id);
        dest.writeInt(this.type);
    }

    protected AttachBean(Parcel in) {
        this.path = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.id = in.readString();
        this.type = in.readInt();
    }

    /**
     * The framework looks up this exact public static field by name to rebuild instances, and
     * QaDetailBean passes it to createTypedArrayList for both of its lists.
     */
    public static final Creator<AttachBean> CREATOR = new Creator<AttachBean>() {
        @Override
        public AttachBean createFromParcel(Parcel source) {
            return new AttachBean(source);
        }

        @Override
        public AttachBean[] newArray(int size) {
            return new AttachBean[size];
        }
    };
}
