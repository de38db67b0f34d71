/*
 * Returns one url string on top of the common response fields, and parcels it after the parent's
 * data.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class UploadMediaIconUrlResponse extends BaseResponse {

    private String url;

    public UploadMediaIconUrlResponse() {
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
        dest.writeString(this.url);
    }

    /**
     * super(in) has to consume exactly what super.writeToParcel wrote before url is read.
     * Otherwise url would be taken from the parent's bytes. This constructor is the only place in
     * the class that assigns url.
     */
    protected UploadMediaIconUrlResponse(Parcel in) {
        super(in);
        this.url = in.readString();
    }

    public static final Creator<UploadMediaIconUrlResponse> CREATOR = new Creator<UploadMediaIconUrlResponse>() {
        @Override
        public UploadMediaIconUrlResponse createFromParcel(Parcel source) {
            return new UploadMediaIconUrlResponse(source);
        }

        @Override
        public UploadMediaIconUrlResponse[] newArray(int size) {
            return new UploadMediaIconUrlResponse[size];
        }
    };
}
