/*
 * A response holding one url string on top of the BaseResponse fields. Parcelling writes the
 * BaseResponse part first and then url, and the Parcel constructor reads them in the same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class GetDownloadPageResult extends BaseResponse {

    private String url;

    public GetDownloadPageResult() {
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

    protected GetDownloadPageResult(Parcel in) {
        super(in);
        // Read after super(in) so it lines up with the write. A null url was written as a null
        // string and reads back as null.
        this.url = in.readString();
    }

    public static final Creator<GetDownloadPageResult> CREATOR = new Creator<GetDownloadPageResult>() {
        @Override
        public GetDownloadPageResult createFromParcel(Parcel source) {
            return new GetDownloadPageResult(source);
        }

        @Override
        public GetDownloadPageResult[] newArray(int size) {
            return new GetDownloadPageResult[size];
        }
    };
}
