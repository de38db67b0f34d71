/*
 * Wraps a flat list of ServiceBean entries with the common response fields, where ServiceGroupBean
 * instead nests services under groups. The Parcel methods write and read the base fields first,
 * then the list.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ServiceNoChildResult extends BaseResponse {

    private List<ServiceBean> list;

    public ServiceNoChildResult() {
    }

    public List<ServiceBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected ServiceNoChildResult(Parcel in) {
        super(in);
        // Each element is rebuilt through ServiceBean.CREATOR; a null list written by
        // writeTypedList comes back as null.
        this.list = in.createTypedArrayList(ServiceBean.CREATOR);
    }

    public static final Creator<ServiceNoChildResult> CREATOR = new Creator<ServiceNoChildResult>() {
        @Override
        public ServiceNoChildResult createFromParcel(Parcel source) {
            return new ServiceNoChildResult(source);
        }

        @Override
        public ServiceNoChildResult[] newArray(int size) {
            return new ServiceNoChildResult[size];
        }
    };
}
