/*
 * Adds a single url string to the fields of CommonResponse, a different base class from the
 * BaseResponse used by the other responses here.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.CommonResponse;

public class GetMissiveUrlResponse extends CommonResponse {

    private String url;

    public GetMissiveUrlResponse() {
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, so the constructor reads it only after super(in) has
        // consumed them; a null url reads back as null.
        dest.writeString(this.url);
    }

    protected GetMissiveUrlResponse(Parcel in) {
        super(in);
        this.url = in.readString();
    }

    public static final Creator<GetMissiveUrlResponse> CREATOR = new Creator<GetMissiveUrlResponse>() {
        @Override
        public GetMissiveUrlResponse createFromParcel(Parcel source) {
            return new GetMissiveUrlResponse(source);
        }

        @Override
        public GetMissiveUrlResponse[] newArray(int size) {
            return new GetMissiveUrlResponse[size];
        }
    };
}
