/*
 * Wraps a list of IntegralTaskData on top of the common response fields. It parcels the base part
 * first through super and then the list, and the Parcel constructor reads them back in that order.
 */
package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class IntegralTaskResponse extends BaseResponse implements Parcelable {
    private List<IntegralTaskData> list;

    public IntegralTaskResponse() {
    }

    public List<IntegralTaskData> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list round-trips as null and an empty one as an empty list. Each element is
        // written through its own writeToParcel and rebuilt in the constructor with
        // IntegralTaskData.CREATOR.
        dest.writeTypedList(this.list);
    }

    protected IntegralTaskResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(IntegralTaskData.CREATOR);
    }

    public static final Creator<IntegralTaskResponse> CREATOR = new Creator<IntegralTaskResponse>() {
        @Override
        public IntegralTaskResponse createFromParcel(Parcel source) {
            return new IntegralTaskResponse(source);
        }

        @Override
        public IntegralTaskResponse[] newArray(int size) {
            return new IntegralTaskResponse[size];
        }
    };
}
