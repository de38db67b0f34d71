package com.dravator.basic.dao.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SearchBaseListResponse extends BaseResponse implements Parcelable {

    public SearchBaseListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SearchBaseListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<SearchBaseListResponse> CREATOR = new Creator<SearchBaseListResponse>() {
        @Override
        public SearchBaseListResponse createFromParcel(Parcel source) {
            return new SearchBaseListResponse(source);
        }

        @Override
        public SearchBaseListResponse[] newArray(int size) {
            return new SearchBaseListResponse[size];
        }
    };
}
