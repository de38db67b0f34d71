/*
 * Response carrying a single string, mediaIds, which is parcelled after the superclass data.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class CanPaiPaiResponse extends BaseResponse {

    /**
     * This field is public and is also reachable through getMediaId and setMediaId; both routes
     * read and write the same field.
     */
    public String mediaIds;

    public String getMediaId() {
        return mediaIds;
    }

    public void setMediaId(String mediaId) {
        this.mediaIds = mediaId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaIds);
    }

    /**
     * Creates an instance without a Parcel; mediaIds starts as null.
     */
    public CanPaiPaiResponse() {
    }

    /**
     * Reads the superclass part first and then mediaIds, matching writeToParcel.
     */
    protected CanPaiPaiResponse(Parcel in) {
        super(in);
        this.mediaIds = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CanPaiPaiResponse> CREATOR = new Creator<CanPaiPaiResponse>() {
        @Override
        public CanPaiPaiResponse createFromParcel(Parcel source) {
            return new CanPaiPaiResponse(source);
        }

        @Override
        public CanPaiPaiResponse[] newArray(int size) {
            return new CanPaiPaiResponse[size];
        }
    };
}
