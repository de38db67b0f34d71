/*
 * Holds two string settings, floatActionBar and tabDefaultColor, and makes them parcelable.
 * writeToParcel and the Parcel constructor handle them in the same order, and CREATOR rebuilds
 * objects and arrays from a Parcel.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class PoliticFont implements Parcelable {
    private String floatActionBar;
    private String tabDefaultColor;

    public PoliticFont() {
    }

    public String getFloatActionBar() {
        return floatActionBar;
    }

    public String getTabDefaultColor() {
        return tabDefaultColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the constructor reads floatActionBar first and tabDefaultColor second. A
        // new field must sit at the same position on both sides, or every later value shifts.
        dest.writeString(this.floatActionBar);
        dest.writeString(this.tabDefaultColor);
    }

    protected PoliticFont(Parcel in) {
        this.floatActionBar = in.readString();
        this.tabDefaultColor = in.readString();
    }

    public static final Creator<PoliticFont> CREATOR = new Creator<PoliticFont>() {
        @Override
        public PoliticFont createFromParcel(Parcel source) {
            return new PoliticFont(source);
        }

        @Override
        public PoliticFont[] newArray(int size) {
            return new PoliticFont[size];
        }
    };
}
