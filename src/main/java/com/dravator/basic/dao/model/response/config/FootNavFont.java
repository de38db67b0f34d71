/*
 * Holds a single default font string and moves it through a Parcel.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class FootNavFont implements Parcelable {

    /**
     * The only value in the parcel; writeString and readString carry a null through unchanged.
     */
    private String defaultFont;

    public String getDefaultFont() {
        return defaultFont;
    }

    public FootNavFont() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.defaultFont);
    }

    /**
     * Reads the single string that writeToParcel wrote.
     */
    protected FootNavFont(Parcel in) {
        this.defaultFont = in.readString();
    }

    public static final Creator<FootNavFont> CREATOR = new Creator<FootNavFont>() {
        @Override
        public FootNavFont createFromParcel(Parcel source) {
            return new FootNavFont(source);
        }

        @Override
        public FootNavFont[] newArray(int size) {
            return new FootNavFont[size];
        }
    };
}
