/*
 * Declares a Parcelable with no fields. It writes nothing and reads nothing, so an instance
 * rebuilt from a parcel is the same as a freshly constructed one.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelNavListBean implements Parcelable {

    public ChannelNavListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writing nothing matches the empty parcel constructor; any field added must be written here
     * and read there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ChannelNavListBean(Parcel in) {
    }

    public static final Creator<ChannelNavListBean> CREATOR = new Creator<ChannelNavListBean>() {
        @Override
        public ChannelNavListBean createFromParcel(Parcel source) {
            return new ChannelNavListBean(source);
        }

        @Override
        public ChannelNavListBean[] newArray(int size) {
            return new ChannelNavListBean[size];
        }
    };
}
