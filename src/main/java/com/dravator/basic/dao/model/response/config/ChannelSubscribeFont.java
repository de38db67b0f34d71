/*
 * Carries one string field and moves it through a Parcel with writeString and readString.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelSubscribeFont implements Parcelable {
    /** Colour of the edit button, e.g. "#333333". */
    private String editBtn;

    public ChannelSubscribeFont() {
    }

    public String getEditBtn() {
        return editBtn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null value is written and read back as null; nothing here checks the colour format.
        dest.writeString(this.editBtn);
    }

    /**
     * Reads the single string that writeToParcel wrote.
     */
    protected ChannelSubscribeFont(Parcel in) {
        this.editBtn = in.readString();
    }

    public static final Creator<ChannelSubscribeFont> CREATOR = new Creator<ChannelSubscribeFont>() {
        @Override
        public ChannelSubscribeFont createFromParcel(Parcel source) {
            return new ChannelSubscribeFont(source);
        }

        @Override
        public ChannelSubscribeFont[] newArray(int size) {
            return new ChannelSubscribeFont[size];
        }
    };
}
