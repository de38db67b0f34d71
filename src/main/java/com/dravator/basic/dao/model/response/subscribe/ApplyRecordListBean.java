/*
 * Wraps a list of ApplyRecordBean records and parcels only that list. It does not extend
 * BaseResponse, so no base fields are written.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ApplyRecordListBean implements Parcelable {

    private List<ApplyRecordBean> list;

    public ApplyRecordListBean() {
    }

    public List<ApplyRecordBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first, then each record through its own writeToParcel; a null list is
        // written as -1 and reads back as null.
        dest.writeTypedList(this.list);
    }

    protected ApplyRecordListBean(Parcel in) {
        this.list = in.createTypedArrayList(ApplyRecordBean.CREATOR);
    }

    public static final Creator<ApplyRecordListBean> CREATOR = new Creator<ApplyRecordListBean>() {
        @Override
        public ApplyRecordListBean createFromParcel(Parcel source) {
            return new ApplyRecordListBean(source);
        }

        @Override
        public ApplyRecordListBean[] newArray(int size) {
            return new ApplyRecordListBean[size];
        }
    };
}
