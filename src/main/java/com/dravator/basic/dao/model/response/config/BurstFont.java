/*
 * Holds one string setting, btnBg, and passes it through a Parcel as a single string that
 * writeToParcel writes and the parcel constructor reads back.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BurstFont implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null btnBg is written and read back as null.
        dest.writeString(this.btnBg);
    }

    public BurstFont() {
    }

    protected BurstFont(Parcel in) {
        this.btnBg = in.readString();
    }

    public static final Creator<BurstFont> CREATOR = new Creator<BurstFont>() {
        @Override
        public BurstFont createFromParcel(Parcel source) {
            return new BurstFont(source);
        }

        @Override
        public BurstFont[] newArray(int size) {
            return new BurstFont[size];
        }
    };

    /**
     * Declared after the parcel code; the write and the read above are the only places it is
     * flattened.
     */
    private String btnBg;

    public String getBtnBg() {
        return btnBg;
    }

    public void setBtnBg(String btnBg) {
        this.btnBg = btnBg;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
