package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorCaseStatData implements Parcelable {

    public PriraLorCaseStatData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PriraLorCaseStatData(Parcel in) {
    }

    public static final Creator<PriraLorCaseStatData> CREATOR = new Creator<PriraLorCaseStatData>() {
        @Override
        public PriraLorCaseStatData createFromParcel(Parcel source) {
            return new PriraLorCaseStatData(source);
        }

        @Override
        public PriraLorCaseStatData[] newArray(int size) {
            return new PriraLorCaseStatData[size];
        }
    };
}
