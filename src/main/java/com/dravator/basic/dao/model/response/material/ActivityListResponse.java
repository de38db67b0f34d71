/*
 * Adds a list of ActivityListBean entries to the fields BaseResponse2 carries, and parcels both.
 * The parent's share is written and read first and the list comes after it. The writer, the Parcel
 * constructor and readFromParcel must all keep that order.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse2;

import java.util.List;

public class ActivityListResponse extends BaseResponse2 {
    public static final Parcelable.Creator<ActivityListResponse> CREATOR = new Parcelable.Creator<ActivityListResponse>() {
        @Override
        public ActivityListResponse createFromParcel(Parcel source) {
            return new ActivityListResponse(source);
        }

        @Override
        public ActivityListResponse[] newArray(int size) {
            return new ActivityListResponse[size];
        }
    };
    private List<ActivityListBean> data;

    public List<ActivityListBean> getData() {
        return data;
    }

    public ActivityListResponse() {

    }

    @Override
    public void readFromParcel(Parcel source) {
        // The parent's fields come first in the stream, so they must be consumed before the list
        // is read.
        super.readFromParcel(source);
        this.data = source.createTypedArrayList(ActivityListBean.CREATOR);
    }

    public void setData(List<ActivityListBean> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    protected ActivityListResponse(Parcel in) {
        super(in);
        // Same order as readFromParcel: the parent constructor reads its part, then the list is
        // rebuilt with ActivityListBean.CREATOR.
        this.data = in.createTypedArrayList(ActivityListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
