/*
 * Holds two strings, baseColor and baseBgFont, and copies them through an Android Parcel.
 * writeToParcel and the protected constructor must agree on which string occupies the first slot
 * and which the second.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowLiveFont implements Parcelable {

    private String baseColor;
    private String baseBgFont;

    public String getBaseBgFont() {
        return baseBgFont;
    }

    public String getBaseColor() {
        return baseColor;
    }

    public void setBaseBgFont(String baseBgFont) {
        this.baseBgFont = baseBgFont;
    }

    public void setBaseColor(String baseColor) {
        this.baseColor = baseColor;
    }

    public ShowLiveFont() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // baseColor is written first and baseBgFont second. The constructor reads them in this
        // same order, so swapping either side alone would exchange the two values after
        // unparceling.
        dest.writeString(this.baseColor);
        dest.writeString(this.baseBgFont);
    }

    protected ShowLiveFont(Parcel in) {
        this.baseColor = in.readString();
        this.baseBgFont = in.readString();
    }

    public static final Parcelable.Creator<ShowLiveFont> CREATOR = new Parcelable.Creator<ShowLiveFont>() {
        @Override
        public ShowLiveFont createFromParcel(Parcel source) {
            return new ShowLiveFont(source);
        }

        @Override
        public ShowLiveFont[] newArray(int size) {
            return new ShowLiveFont[size];
        }
    };
}
