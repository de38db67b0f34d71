/*
 * Pairs a code string with a color string and makes the pair parcelable. Both are written and read
 * back in the order code, then color.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeColor implements Parcelable {
    private String code;
    private String color;

    public String getCode() {
        return code;
    }

    public String getColor() {
        return color;
    }

    public ThemeColor() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.color);
    }

    /**
     * Reads in the same order writeToParcel wrote. Both values are plain strings, so swapping
     * these lines would fail silently, putting the colour into code and the code into color.
     */
    protected ThemeColor(Parcel in) {
        this.code = in.readString();
        this.color = in.readString();
    }

    public static final Creator<ThemeColor> CREATOR = new Creator<ThemeColor>() {
        @Override
        public ThemeColor createFromParcel(Parcel source) {
            return new ThemeColor(source);
        }

        @Override
        public ThemeColor[] newArray(int size) {
            return new ThemeColor[size];
        }
    };
}
