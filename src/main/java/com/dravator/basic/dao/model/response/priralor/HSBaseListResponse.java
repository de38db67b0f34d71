package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class HSBaseListResponse extends BaseResponse implements Parcelable {

    public HSBaseListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected HSBaseListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<HSBaseListResponse> CREATOR = new Creator<HSBaseListResponse>() {
        @Override
        public HSBaseListResponse createFromParcel(Parcel source) {
            return new HSBaseListResponse(source);
        }

        @Override
        public HSBaseListResponse[] newArray(int size) {
            return new HSBaseListResponse[size];
        }
    };
}
