/*
 * Describes one attachment with two int dimensions, a type code and two path strings, and
 * round-trips through an Android Parcel. BurstDetailResult rebuilds lists of these through
 * CREATOR, and the only code here that assigns the fields is the Parcel constructor.
 */
package com.dravator.basic.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;

public class BurstAttachBean implements Parcelable {
    private int width;
    private int height;
    private String path;
    private int type;
    private String path_s;

    public BurstAttachBean() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public String getPath_s() {
        return path_s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are interleaved, so the reads below must follow this exact sequence.
        // Swapping width and height, for example, would pass unnoticed because both are ints.
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.path);
        dest.writeInt(this.type);
        dest.writeString(this.path_s);
    }

    protected BurstAttachBean(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.path = in.readString();
        this.type = in.readInt();
        this.path_s = in.readString();
    }

    public static final Creator<BurstAttachBean> CREATOR = new Creator<BurstAttachBean>() {
        @Override
        public BurstAttachBean createFromParcel(Parcel source) {
            return new BurstAttachBean(source);
        }

        @Override
        public BurstAttachBean[] newArray(int size) {
            return new BurstAttachBean[size];
        }
    };
}
