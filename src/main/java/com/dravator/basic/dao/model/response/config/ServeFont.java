/*
 * Wraps a single string, listLeftLine, and makes it Parcelable. writeToParcel stores just that
 * string and the protected constructor, reached through CREATOR, reads it back.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ServeFont implements Parcelable {

    private String listLeftLine;

    public String getListLeftLine() {
        return listLeftLine;
    }

    public void setListLeftLine(String listLeftLine) {
        this.listLeftLine = listLeftLine;
    }

    public ServeFont() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.listLeftLine);
    }

    protected ServeFont(Parcel in) {
        // Matches the single writeString call; a null value round-trips as null.
        this.listLeftLine = in.readString();
    }

    public static final Parcelable.Creator<ServeFont> CREATOR = new Parcelable.Creator<ServeFont>() {
        @Override
        public ServeFont createFromParcel(Parcel source) {
            return new ServeFont(source);
        }

        @Override
        public ServeFont[] newArray(int size) {
            return new ServeFont[size];
        }
    };
}
