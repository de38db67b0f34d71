package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorValueData implements Parcelable {

    public PriraLorValueData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PriraLorValueData(Parcel in) {
    }

    public static final Creator<PriraLorValueData> CREATOR = new Creator<PriraLorValueData>() {
        @Override
        public PriraLorValueData createFromParcel(Parcel source) {
            return new PriraLorValueData(source);
        }

        @Override
        public PriraLorValueData[] newArray(int size) {
            return new PriraLorValueData[size];
        }
    };
}
