/*
 * Wraps a list of LiveActivityListResult on top of the common response fields. It parcels the base
 * part first and then the list, and the Parcel constructor reads them back in that same order.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class LiveActivityBaseResult extends BaseResponse implements Parcelable {
    private List<LiveActivityListResult> activityList;

    public LiveActivityBaseResult() {
    }

    public List<LiveActivityListResult> getActivityList() {
        return activityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each entry is itself a BaseResponse subclass, so every element carries its own base part
        // inside the list. A null list round-trips as null and an empty list as empty.
        dest.writeTypedList(this.activityList);
    }

    protected LiveActivityBaseResult(Parcel in) {
        super(in);
        this.activityList = in.createTypedArrayList(LiveActivityListResult.CREATOR);
    }

    public static final Creator<LiveActivityBaseResult> CREATOR = new Creator<LiveActivityBaseResult>() {
        @Override
        public LiveActivityBaseResult createFromParcel(Parcel source) {
            return new LiveActivityBaseResult(source);
        }

        @Override
        public LiveActivityBaseResult[] newArray(int size) {
            return new LiveActivityBaseResult[size];
        }
    };
}
