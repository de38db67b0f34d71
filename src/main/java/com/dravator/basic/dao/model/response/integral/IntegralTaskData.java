/*
 * Pairs a code string with an int limitCount and makes the pair parcelable, written and read in
 * the order code, then limitCount. IntegralTaskResponse carries a list of these.
 */
package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegralTaskData implements Parcelable {
    private String code;
    private int limitCount;

    public IntegralTaskData() {
    }

    public String getCode() {
        return code;
    }

    public int getLimitCount() {
        return limitCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeInt(this.limitCount);
    }

    protected IntegralTaskData(Parcel in) {
        this.code = in.readString();
        // limitCount is a primitive, so an object made with the no-argument constructor parcels it
        // as 0, never as null.
        this.limitCount = in.readInt();
    }

    public static final Creator<IntegralTaskData> CREATOR = new Creator<IntegralTaskData>() {
        @Override
        public IntegralTaskData createFromParcel(Parcel source) {
            return new IntegralTaskData(source);
        }

        @Override
        public IntegralTaskData[] newArray(int size) {
            return new IntegralTaskData[size];
        }
    };
}
