/*
 * Holds a default channel's code, name and id and carries it between components as a Parcelable;
 * ChannelDefaultJsonDeserializer produces instances of it from JSON. writeToParcel, readFromParcel
 * and the Parcel constructor all use the order code, name, id.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelDefaultData implements Parcelable {

    private String defaultCode;
    private String defaultName;
    private String defaultId;

    public String getDefaultCode() {
        return defaultCode;
    }

    public String getDefaultId() {
        return defaultId;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public void setDefaultCode(String defaultCode) {
        this.defaultCode = defaultCode;
    }

    public void setDefaultId(String defaultId) {
        this.defaultId = defaultId;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public ChannelDefaultData() {

    }

    /**
     * Lets a caller refill an existing object from a parcel. The three reads must stay in the
     * order code, name, id to match writeToParcel. A parcel holds no names, so a swapped read
     * would quietly put, say, the name into defaultCode.
     */
    public void readFromParcel(Parcel source) {
        this.defaultCode = source.readString();
        this.defaultName = source.readString();
        this.defaultId = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.defaultCode);
        dest.writeString(this.defaultName);
        dest.writeString(this.defaultId);
    }

    protected ChannelDefaultData(Parcel in) {
        this.defaultCode = in.readString();
        this.defaultName = in.readString();
        this.defaultId = in.readString();
    }

    public static final Creator<ChannelDefaultData> CREATOR = new Creator<ChannelDefaultData>() {
        @Override
        public ChannelDefaultData createFromParcel(Parcel source) {
            return new ChannelDefaultData(source);
        }

        @Override
        public ChannelDefaultData[] newArray(int size) {
            return new ChannelDefaultData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
