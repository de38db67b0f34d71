package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorUploadFileData implements Parcelable {

    public PriraLorUploadFileData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PriraLorUploadFileData(Parcel in) {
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
