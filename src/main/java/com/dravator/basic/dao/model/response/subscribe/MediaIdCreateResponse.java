/*
 * Extends BaseResponse with a single mediaId string, parcelled after the superclass fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class MediaIdCreateResponse extends BaseResponse {

    private String mediaId;

    public MediaIdCreateResponse() {
    }

    public String getMediaId() {
        return mediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    /**
     * super(in) must run first to consume the superclass fields; only then is the read position at
     * mediaId, the last value writeToParcel wrote.
     */
    protected MediaIdCreateResponse(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    public static final Creator<MediaIdCreateResponse> CREATOR = new Creator<MediaIdCreateResponse>() {
        @Override
        public MediaIdCreateResponse createFromParcel(Parcel source) {
            return new MediaIdCreateResponse(source);
        }

        @Override
        public MediaIdCreateResponse[] newArray(int size) {
            return new MediaIdCreateResponse[size];
        }
    };
}
