/*
 * Carries one string setting and flattens it into a Parcel as a single string entry, which the
 * parcel constructor reads back.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BgtListFont implements Parcelable {

    /**
     * 列表标签
     */
    private String listStateFont;

    public String getListStateFont() {
        return listStateFont;
    }

    public void setListStateFont(String listStateFont) {
        this.listStateFont = listStateFont;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only entry written, so the constructor needs exactly one readString; a null
        // value round-trips as null.
        dest.writeString(this.listStateFont);
    }

    public BgtListFont() {
    }

    protected BgtListFont(Parcel in) {
        this.listStateFont = in.readString();
    }

    /**
     * readParcelable in AppThemeStyle finds this field by name when it rebuilds the lighthouse
     * entry.
     */
    public static final Creator<BgtListFont> CREATOR = new Creator<BgtListFont>() {
        @Override
        public BgtListFont createFromParcel(Parcel in) {
            return new BgtListFont(in);
        }

        @Override
        public BgtListFont[] newArray(int size) {
            return new BgtListFont[size];
        }
    };
}
