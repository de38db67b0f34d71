package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorCommentInfoData implements Parcelable {

    public PriraLorCommentInfoData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PriraLorCommentInfoData(Parcel in) {
    }

    public static final Creator<PriraLorCommentInfoData> CREATOR = new Creator<PriraLorCommentInfoData>() {
        @Override
        public PriraLorCommentInfoData createFromParcel(Parcel source) {
            return new PriraLorCommentInfoData(source);
        }

        @Override
        public PriraLorCommentInfoData[] newArray(int size) {
            return new PriraLorCommentInfoData[size];
        }
    };
}
