/*
 * Wraps a list of PrizeListData so the list can be nested as one Parcelable inside
 * PrizeListResponse. The list is its only field.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PrizeListBean implements Parcelable {

    private List<PrizeListData> list;

    public PrizeListBean() {
    }

    public List<PrizeListData> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written through PrizeListData's own writeToParcel, and the constructor
        // rebuilds them with PrizeListData.CREATOR. A null list stays null.
        dest.writeTypedList(this.list);
    }

    protected PrizeListBean(Parcel in) {
        this.list = in.createTypedArrayList(PrizeListData.CREATOR);
    }

    public static final Creator<PrizeListBean> CREATOR = new Creator<PrizeListBean>() {
        @Override
        public PrizeListBean createFromParcel(Parcel source) {
            return new PrizeListBean(source);
        }

        @Override
        public PrizeListBean[] newArray(int size) {
            return new PrizeListBean[size];
        }
    };
}
