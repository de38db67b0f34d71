/*
 * Carries three strings, lesseeId, license and showName, with no setters, and copies them through
 * a parcel in that fixed order.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorInitData implements Parcelable {
    private String lesseeId;
    private String license;
    private String showName;

    public PriraLorInitData() {
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public String getLicense() {
        return license;
    }

    public String getShowName() {
        return showName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lesseeId);
        dest.writeString(this.license);
        dest.writeString(this.showName);
    }

    /**
     * Reads the strings back in the same order; reordering either method silently swaps values
     * because all three are strings.
     */
    protected PriraLorInitData(Parcel in) {
        this.lesseeId = in.readString();
        this.license = in.readString();
        this.showName = in.readString();
    }

    public static final Creator<PriraLorInitData> CREATOR = new Creator<PriraLorInitData>() {
        @Override
        public PriraLorInitData createFromParcel(Parcel source) {
            return new PriraLorInitData(source);
        }

        @Override
        public PriraLorInitData[] newArray(int size) {
            return new PriraLorInitData[size];
        }
    };
}
