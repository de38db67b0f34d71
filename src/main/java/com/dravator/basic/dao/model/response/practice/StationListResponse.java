/*
 * Wraps a list of StationBean entries in a BaseResponse and makes it Parcelable, writing the
 * superclass part before the typed list.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class StationListResponse extends BaseResponse implements Parcelable {
    private List<StationBean> list;

    public StationListResponse() {
    }

    public List<StationBean> getList() {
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

    protected StationListResponse(Parcel in) {
        super(in);
        // Each StationBean reads its own BaseResponse part and nine fields, so a mismatch inside
        // StationBean corrupts every later element of this list.
        this.list = in.createTypedArrayList(StationBean.CREATOR);
    }

    public static final Creator<StationListResponse> CREATOR = new Creator<StationListResponse>() {
        @Override
        public StationListResponse createFromParcel(Parcel source) {
            return new StationListResponse(source);
        }

        @Override
        public StationListResponse[] newArray(int size) {
            return new StationListResponse[size];
        }
    };
}
