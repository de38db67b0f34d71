package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class FollowUserListResponse extends BaseResponse implements Parcelable {

    public FollowUserListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected FollowUserListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<FollowUserListResponse> CREATOR = new Creator<FollowUserListResponse>() {
        @Override
        public FollowUserListResponse createFromParcel(Parcel source) {
            return new FollowUserListResponse(source);
        }

        @Override
        public FollowUserListResponse[] newArray(int size) {
            return new FollowUserListResponse[size];
        }
    };
}
