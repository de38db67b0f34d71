/*
 * Has no fields: writeToParcel writes nothing and the Parcel constructor reads nothing, so every
 * instance is equivalent and a round trip adds no data to the parcel.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorShareData implements Parcelable {

    public PriraLorShareData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PriraLorShareData(Parcel in) {
    }

    public static final Creator<PriraLorShareData> CREATOR = new Creator<PriraLorShareData>() {
        @Override
        public PriraLorShareData createFromParcel(Parcel source) {
            return new PriraLorShareData(source);
        }

        @Override
        public PriraLorShareData[] newArray(int size) {
            return new PriraLorShareData[size];
        }
    };
}
