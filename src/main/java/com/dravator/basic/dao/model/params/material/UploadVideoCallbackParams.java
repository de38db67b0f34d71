/*
 * Carries a single fileKey for the call made after a video upload and parcels it as one string,
 * which the protected constructor reads back.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Callback after a video upload (JSON body)
 */
public class UploadVideoCallbackParams implements Parcelable {

    /**
     * Stays null until setFileKey is called; writeString and readString carry a null through
     * unchanged.
     */
    private String fileKey;

    public UploadVideoCallbackParams() {
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileKey);
    }

    /**
     * There is no superclass state here, unlike the BaseParam-based upload params, so this one
     * string is the whole parcel.
     */
    protected UploadVideoCallbackParams(Parcel in) {
        this.fileKey = in.readString();
    }

    public static final Parcelable.Creator<UploadVideoCallbackParams> CREATOR = new Parcelable.Creator<UploadVideoCallbackParams>() {
        @Override
        public UploadVideoCallbackParams createFromParcel(Parcel source) {
            return new UploadVideoCallbackParams(source);
        }

        @Override
        public UploadVideoCallbackParams[] newArray(int size) {
            return new UploadVideoCallbackParams[size];
        }
    };
}
