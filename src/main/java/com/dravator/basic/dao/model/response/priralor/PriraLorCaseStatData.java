/*
 * Holds two counts, acceptanceCount and closeCount, and moves them across Android parcels as two
 * ints in that order; the no-argument constructor leaves both at zero until something fills them.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorCaseStatData implements Parcelable {
    private int acceptanceCount;
    private int closeCount;

    public PriraLorCaseStatData() {
    }

    public int getAcceptanceCount() {
        return acceptanceCount;
    }

    public int getCloseCount() {
        return closeCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.acceptanceCount);
        dest.writeInt(this.closeCount);
    }

    protected PriraLorCaseStatData(Parcel in) {
        this.acceptanceCount = in.readInt();
        this.closeCount = in.readInt();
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
