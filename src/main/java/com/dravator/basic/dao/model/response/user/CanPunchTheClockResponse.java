/*
 * Response with no fields of its own; parceling passes straight through to BaseResponse in both
 * directions.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class CanPunchTheClockResponse extends BaseResponse {

    public CanPunchTheClockResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the superclass state is written, matching the constructor, which reads only that.
        super.writeToParcel(dest, flags);
    }

    protected CanPunchTheClockResponse(Parcel in) {
        super(in);
    }

    /**
     * Static Creator that Android uses to rebuild this type and arrays of it from a Parcel.
     */
    public static final Creator<CanPunchTheClockResponse> CREATOR = new Creator<CanPunchTheClockResponse>() {
        @Override
        public CanPunchTheClockResponse createFromParcel(Parcel source) {
            return new CanPunchTheClockResponse(source);
        }

        @Override
        public CanPunchTheClockResponse[] newArray(int size) {
            return new CanPunchTheClockResponse[size];
        }
    };
}
