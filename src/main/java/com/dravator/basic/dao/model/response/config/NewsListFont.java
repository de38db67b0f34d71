/*
 * Holds two string settings, esMatchFont and detailBtnColor, and makes them parcelable so they can
 * travel inside an Intent or Bundle. writeToParcel writes esMatchFont and then detailBtnColor. The
 * protected Parcel constructor reads them back in that same order. CREATOR is what the framework
 * calls to rebuild single objects and arrays.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsListFont implements Parcelable {
    private String esMatchFont;
    private String detailBtnColor;

    public String getDetailBtnColor() {
        return detailBtnColor;
    }

    public String getEsMatchFont() {
        return esMatchFont;
    }

    public NewsListFont() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either string may be null: writeString records null and readString gives null back, so
        // an unset field round-trips unchanged.
        dest.writeString(this.esMatchFont);
        dest.writeString(this.detailBtnColor);
    }

    protected NewsListFont(Parcel in) {
        this.esMatchFont = in.readString();
        this.detailBtnColor = in.readString();
    }

    public static final Creator<NewsListFont> CREATOR = new Creator<NewsListFont>() {
        @Override
        public NewsListFont createFromParcel(Parcel source) {
            return new NewsListFont(source);
        }

        @Override
        public NewsListFont[] newArray(int size) {
            return new NewsListFont[size];
        }
    };
}
