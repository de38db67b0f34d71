/*
 * Declares a Parcelable with no fields, so writeToParcel adds nothing and the parcel constructor
 * consumes nothing.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class EpaperFont implements Parcelable {

    public EpaperFont() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so the parcel constructor must read nothing too, or it would consume
     * data that belongs to whatever follows in the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected EpaperFont(Parcel in) {
    }

    public static final Creator<EpaperFont> CREATOR = new Creator<EpaperFont>() {
        @Override
        public EpaperFont createFromParcel(Parcel source) {
            return new EpaperFont(source);
        }

        @Override
        public EpaperFont[] newArray(int size) {
            return new EpaperFont[size];
        }
    };
}
