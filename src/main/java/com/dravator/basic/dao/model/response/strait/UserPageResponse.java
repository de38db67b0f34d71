package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class UserPageResponse extends BaseResponse implements Parcelable {

    public UserPageResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected UserPageResponse(Parcel in) {
        super(in);
    }

    public static final Creator<UserPageResponse> CREATOR = new Creator<UserPageResponse>() {
        @Override
        public UserPageResponse createFromParcel(Parcel source) {
            return new UserPageResponse(source);
        }

        @Override
        public UserPageResponse[] newArray(int size) {
            return new UserPageResponse[size];
        }
    };
}
