/*
 * Holds a type, a thumbnail url and a uri for one uploaded file, all strings, and parcels them in
 * that order.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorUploadFileData implements Parcelable {
    private String type;
    private String thumbnailUrl;
    private String uri;

    public PriraLorUploadFileData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.uri);
    }

    protected PriraLorUploadFileData(Parcel in) {
        this.type = in.readString();
        this.thumbnailUrl = in.readString();
        this.uri = in.readString();
    }

    public static final Creator<PriraLorUploadFileData> CREATOR = new Creator<PriraLorUploadFileData>() {
        @Override
        public PriraLorUploadFileData createFromParcel(Parcel source) {
            return new PriraLorUploadFileData(source);
        }

        @Override
        public PriraLorUploadFileData[] newArray(int size) {
            return new PriraLorUploadFileData[size];
        }
    };
}
