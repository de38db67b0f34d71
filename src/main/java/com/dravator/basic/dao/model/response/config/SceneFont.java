/*
 * Wraps a single string, detailTabUnderLine, and makes it Parcelable so it can be passed between
 * Android components. The parcel it writes carries exactly that one string, which the protected
 * constructor reads back.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneFont implements Parcelable {

    private String detailTabUnderLine;

    public String getDetailTabUnderLine() {
        return detailTabUnderLine;
    }

    public void setDetailTabUnderLine(String detailTabUnderLine) {
        this.detailTabUnderLine = detailTabUnderLine;
    }

    public SceneFont() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.detailTabUnderLine);
    }

    protected SceneFont(Parcel in) {
        // Reads the one string writeToParcel wrote; a null written there comes back as null.
        this.detailTabUnderLine = in.readString();
    }

    public static final Parcelable.Creator<SceneFont> CREATOR = new Parcelable.Creator<SceneFont>() {
        @Override
        public SceneFont createFromParcel(Parcel source) {
            return new SceneFont(source);
        }

        @Override
        public SceneFont[] newArray(int size) {
            return new SceneFont[size];
        }
    };
}
