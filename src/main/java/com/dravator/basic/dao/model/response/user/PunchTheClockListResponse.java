package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class PunchTheClockListResponse extends BaseResponse {

    public PunchTheClockListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PunchTheClockListResponse(Parcel in) {
        super(in);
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
