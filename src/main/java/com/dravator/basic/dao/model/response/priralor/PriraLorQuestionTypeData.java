package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorQuestionTypeData implements Parcelable {

    public PriraLorQuestionTypeData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PriraLorQuestionTypeData(Parcel in) {
    }

    public static final Creator<PriraLorQuestionTypeData> CREATOR = new Creator<PriraLorQuestionTypeData>() {
        @Override
        public PriraLorQuestionTypeData createFromParcel(Parcel source) {
            return new PriraLorQuestionTypeData(source);
        }

        @Override
        public PriraLorQuestionTypeData[] newArray(int size) {
            return new PriraLorQuestionTypeData[size];
        }
    };
}
