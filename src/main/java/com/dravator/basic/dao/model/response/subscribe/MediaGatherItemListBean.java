/*
 * Wraps a single MediaBean so it can sit inside MediaGatherBean's typed list and travel through a
 * Parcel.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaGatherItemListBean implements Parcelable {

    private MediaBean data;

    public MediaGatherItemListBean() {
    }

    public MediaBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the object's class name before its contents and accepts null, so
        // a wrapper with no data still round-trips.
        dest.writeParcelable(this.data, flags);
    }

    protected MediaGatherItemListBean(Parcel in) {
        // MediaBean's class loader is passed so the class name written by writeParcelable can be
        // resolved when unparcelling.
        this.data = in.readParcelable(MediaBean.class.getClassLoader());
    }

    public static final Creator<MediaGatherItemListBean> CREATOR = new Creator<MediaGatherItemListBean>() {
        @Override
        public MediaGatherItemListBean createFromParcel(Parcel source) {
            return new MediaGatherItemListBean(source);
        }

        @Override
        public MediaGatherItemListBean[] newArray(int size) {
            return new MediaGatherItemListBean[size];
        }
    };
}
