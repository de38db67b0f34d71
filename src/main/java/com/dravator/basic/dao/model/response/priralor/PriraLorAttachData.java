/*
 * Holds one attachment's type, thumbnailUrl and uri as strings and makes it Parcelable.
 * writeToParcel and the Parcel constructor handle the three in the same order.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorAttachData implements Parcelable {
    private String type;
    private String thumbnailUrl;
    private String uri;

    public PriraLorAttachData() {
    }

    public String getType() {
        return type;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * uri is returned as stored, and nothing here checks or parses it.
     */
    public String getUri() {
        return uri;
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

    /**
     * There is no BaseResponse part, so reading starts directly at type. Null strings come back as
     * null.
     */
    protected PriraLorAttachData(Parcel in) {
        this.type = in.readString();
        this.thumbnailUrl = in.readString();
        this.uri = in.readString();
    }

    public static final Creator<PriraLorAttachData> CREATOR = new Creator<PriraLorAttachData>() {
        @Override
        public PriraLorAttachData createFromParcel(Parcel source) {
            return new PriraLorAttachData(source);
        }

        @Override
        public PriraLorAttachData[] newArray(int size) {
            return new PriraLorAttachData[size];
        }
    };
}
