package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectedMediaData implements Parcelable {

    public SelectedMediaData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected SelectedMediaData(Parcel in) {
    }

    public static final Creator<SelectedMediaData> CREATOR = new Creator<SelectedMediaData>() {
        @Override
        public SelectedMediaData createFromParcel(Parcel source) {
            return new SelectedMediaData(source);
        }

        @Override
        public SelectedMediaData[] newArray(int size) {
            return new SelectedMediaData[size];
        }
    };
}
