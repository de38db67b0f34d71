package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PostListResponse extends BaseResponse implements Parcelable {

    public PostListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PostListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<PostListResponse> CREATOR = new Creator<PostListResponse>() {
        @Override
        public PostListResponse createFromParcel(Parcel source) {
            return new PostListResponse(source);
        }

        @Override
        public PostListResponse[] newArray(int size) {
            return new PostListResponse[size];
        }
    };
}
