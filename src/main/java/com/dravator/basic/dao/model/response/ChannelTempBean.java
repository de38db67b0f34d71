/*
 * Holds a channel alias string and the int isDefaultSub. They are set once through the
 * two-argument constructor or restored from a Parcel. There are no setters, so the values do not
 * change after creation.
 */
package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelTempBean implements Parcelable {
    private String alias;
    /**
     * Stored and parceled as an int, not a boolean; a default-constructed bean holds 0.
     */
    private int isDefaultSub;

    public ChannelTempBean() {
    }

    public ChannelTempBean(String alias, int isDefaultSub) {
        this.alias = alias;
        this.isDefaultSub = isDefaultSub;
    }

    public String getAlias() {
        return alias;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.alias);
        dest.writeInt(this.isDefaultSub);
    }

    /**
     * Reads alias, then isDefaultSub, matching the order writeToParcel writes them.
     */
    protected ChannelTempBean(Parcel in) {
        this.alias = in.readString();
        this.isDefaultSub = in.readInt();
    }

    public static final Creator<ChannelTempBean> CREATOR = new Creator<ChannelTempBean>() {
        @Override
        public ChannelTempBean createFromParcel(Parcel source) {
            return new ChannelTempBean(source);
        }

        @Override
        public ChannelTempBean[] newArray(int size) {
            return new ChannelTempBean[size];
        }
    };
}
