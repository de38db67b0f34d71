/*
 * Pairs a datetime string with a list of MediaGatherItemListBean entries and carries both across a
 * Parcel, the string first and the typed list after it.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MediaGatherBean implements Parcelable {

    private String datetime;
    private List<MediaGatherItemListBean> list;

    public MediaGatherBean() {
    }

    public String getDatetime() {
        return datetime;
    }

    public List<MediaGatherItemListBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.datetime);
        // writeTypedList records the list size, or -1 for a null list, so the reader can rebuild
        // null as null.
        dest.writeTypedList(this.list);
    }

    protected MediaGatherBean(Parcel in) {
        this.datetime = in.readString();
        // Each element is rebuilt by MediaGatherItemListBean.CREATOR; a null list written earlier
        // comes back as null, not as an empty list.
        this.list = in.createTypedArrayList(MediaGatherItemListBean.CREATOR);
    }

    public static final Creator<MediaGatherBean> CREATOR = new Creator<MediaGatherBean>() {
        @Override
        public MediaGatherBean createFromParcel(Parcel source) {
            return new MediaGatherBean(source);
        }

        @Override
        public MediaGatherBean[] newArray(int size) {
            return new MediaGatherBean[size];
        }
    };
}
