/*
 * Response that adds a single existence flag to BaseResponse and parcels it after the base fields.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class DownloadResponse extends BaseResponse{
    /**
     * Gson fills this from the JSON key "isExist", since no annotation renames it.
     */
    boolean isExist;

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public DownloadResponse() {

    }

    protected DownloadResponse(Parcel in) {
        super(in);
        // The flag travels as one byte: 1 for true, 0 for false. Any nonzero byte reads back as
        // true.
        this.isExist = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isExist ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadResponse> CREATOR = new Creator<DownloadResponse>() {
        @Override
        public DownloadResponse createFromParcel(Parcel source) {
            return new DownloadResponse(source);
        }

        @Override
        public DownloadResponse[] newArray(int size) {
            return new DownloadResponse[size];
        }
    };
}
