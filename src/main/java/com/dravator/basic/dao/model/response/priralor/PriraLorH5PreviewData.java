package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorH5PreviewData implements Parcelable {

    public PriraLorH5PreviewData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PriraLorH5PreviewData(Parcel in) {
    }

    public static final Creator<PriraLorH5PreviewData> CREATOR = new Creator<PriraLorH5PreviewData>() {
        @Override
        public PriraLorH5PreviewData createFromParcel(Parcel source) {
            return new PriraLorH5PreviewData(source);
        }

        @Override
        public PriraLorH5PreviewData[] newArray(int size) {
            return new PriraLorH5PreviewData[size];
        }
    };
}
