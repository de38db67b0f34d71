package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class TopicConvListResponse extends BaseResponse implements Parcelable {

    public TopicConvListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected TopicConvListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<TopicConvListResponse> CREATOR = new Creator<TopicConvListResponse>() {
        @Override
        public TopicConvListResponse createFromParcel(Parcel source) {
            return new TopicConvListResponse(source);
        }

        @Override
        public TopicConvListResponse[] newArray(int size) {
            return new TopicConvListResponse[size];
        }
    };
}
