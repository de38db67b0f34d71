package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class RecommendFriendListResponse extends BaseResponse implements Parcelable {

    public RecommendFriendListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected RecommendFriendListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<RecommendFriendListResponse> CREATOR = new Creator<RecommendFriendListResponse>() {
        @Override
        public RecommendFriendListResponse createFromParcel(Parcel source) {
            return new RecommendFriendListResponse(source);
        }

        @Override
        public RecommendFriendListResponse[] newArray(int size) {
            return new RecommendFriendListResponse[size];
        }
    };
}
