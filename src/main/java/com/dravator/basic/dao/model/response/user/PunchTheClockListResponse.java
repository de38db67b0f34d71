/*
 * Extends BaseResponse with a list of PunchTheClockBean and parcels it after the base fields. The
 * elements are rebuilt with PunchTheClockBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PunchTheClockListResponse extends BaseResponse {

    /** The day's tasks, as the punch-the-clock list shows them. */
    private List<PunchTheClockBean> data;

    public PunchTheClockListResponse() {
    }

    public List<PunchTheClockBean> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count before the elements. A null list is marked as
        // such, and createTypedArrayList then returns null rather than an empty list.
        dest.writeTypedList(this.data);
    }

    protected PunchTheClockListResponse(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(PunchTheClockBean.CREATOR);
    }

    public static final Creator<PunchTheClockListResponse> CREATOR = new Creator<PunchTheClockListResponse>() {
        @Override
        public PunchTheClockListResponse createFromParcel(Parcel source) {
            return new PunchTheClockListResponse(source);
        }

        @Override
        public PunchTheClockListResponse[] newArray(int size) {
            return new PunchTheClockListResponse[size];
        }
    };
}
