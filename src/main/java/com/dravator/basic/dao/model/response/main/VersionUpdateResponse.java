/*
 * Wraps per-platform version data, exposing the Android entry through VersionData, on top of the
 * common BaseResponse fields. Only the base fields move through the Parcel, so an instance rebuilt
 * from a Parcel has null data and getData returns null.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class VersionUpdateResponse extends BaseResponse implements Parcelable {

    /** The version file's data, by platform; not parcelled. */
    private VersionData data;

    public VersionUpdateResponse() {
    }

    public VersionData getData() {
        return data;
    }

    /**
     * Nested holder with one field, android. getAndroid returns null when that field was never
     * set.
     */
    public static class VersionData {
        private VersionUpdateResult android;

        public VersionUpdateResult getAndroid() {
            return android;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected VersionUpdateResponse(Parcel in) {
        super(in);
    }

    public static final Creator<VersionUpdateResponse> CREATOR = new Creator<VersionUpdateResponse>() {
        @Override
        public VersionUpdateResponse createFromParcel(Parcel source) {
            return new VersionUpdateResponse(source);
        }

        @Override
        public VersionUpdateResponse[] newArray(int size) {
            return new VersionUpdateResponse[size];
        }
    };
}
