/*
 * Wraps a list of PopDataBean items with the base response fields for Parcel transfer. The list is
 * written after the base fields and rebuilt with PopDataBean.CREATOR in the same order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PopNewsBean extends BaseResponse {

    private List<PopDataBean> data;

    public PopNewsBean() {
    }

    public List<PopDataBean> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    protected PopNewsBean(Parcel in) {
        super(in);
        // Each element is rebuilt by PopDataBean's Parcel constructor. A null list written by
        // writeTypedList comes back as null, not empty.
        this.data = in.createTypedArrayList(PopDataBean.CREATOR);
    }

    public static final Creator<PopNewsBean> CREATOR = new Creator<PopNewsBean>() {
        @Override
        public PopNewsBean createFromParcel(Parcel source) {
            return new PopNewsBean(source);
        }

        @Override
        public PopNewsBean[] newArray(int size) {
            return new PopNewsBean[size];
        }
    };
}
