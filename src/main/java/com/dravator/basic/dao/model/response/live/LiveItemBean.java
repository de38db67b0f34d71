/*
 * Pairs an id with one nested live entry and parcels both, the nested entry first.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveItemBean implements Parcelable {
    private NewsLiveBean data;
    private String id;

    public LiveItemBean() {
    }

    public NewsLiveBean getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name before its fields, and a null
        // data is written as a marker that reads back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.id);
    }

    protected LiveItemBean(Parcel in) {
        // The class loader lets readParcelable find the nested CREATOR; this read must stay before
        // the id read to match writeToParcel.
        this.data = in.readParcelable(NewsLiveBean.class.getClassLoader());
        this.id = in.readString();
    }

    public static final Creator<LiveItemBean> CREATOR = new Creator<LiveItemBean>() {
        @Override
        public LiveItemBean createFromParcel(Parcel source) {
            return new LiveItemBean(source);
        }

        @Override
        public LiveItemBean[] newArray(int size) {
            return new LiveItemBean[size];
        }
    };
}
