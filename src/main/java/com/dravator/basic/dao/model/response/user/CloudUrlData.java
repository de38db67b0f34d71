/*
 * Minimal Parcelable wrapper around one url string, with no superclass state; the parcel holds
 * just that string.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudUrlData implements Parcelable {

    private String url;

    public CloudUrlData() {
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
        dest.writeString(this.url);
    }

    protected CloudUrlData(Parcel in) {
        // readString gives back null if null was written, so getUrl may return null.
        this.url = in.readString();
    }

    public static final Creator<CloudUrlData> CREATOR = new Creator<CloudUrlData>() {
        @Override
        public CloudUrlData createFromParcel(Parcel source) {
            return new CloudUrlData(source);
        }

        @Override
        public CloudUrlData[] newArray(int size) {
            return new CloudUrlData[size];
        }
    };
}
