/*
 * Stores seven string settings for main channels and sub-channels and moves them through a Parcel
 * as seven consecutive string entries. writeToParcel and the parcel constructor must use the same
 * field sequence, because the strings carry no field names in the Parcel and are matched only by
 * position.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelNavFont implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract: if two writes were swapped, for example activeColor and
        // defaultColor, each field would silently receive the other's value, since both are
        // strings and no error is raised.
        dest.writeString(this.activeColor);
        dest.writeString(this.defaultColor);
        dest.writeString(this.underLineColor);
        dest.writeString(this.subChannelDefaultColor);
        dest.writeString(this.subChannelDefaultBgColor);
        dest.writeString(this.subChannelActiveColor);
        dest.writeString(this.subChannelActiveBgColor);
    }

    public ChannelNavFont() {
    }

    /**
     * Reads the seven strings back in write order; a value written as null reads back as null.
     */
    protected ChannelNavFont(Parcel in) {
        this.activeColor = in.readString();
        this.defaultColor = in.readString();
        this.underLineColor = in.readString();
        this.subChannelDefaultColor = in.readString();
        this.subChannelDefaultBgColor = in.readString();
        this.subChannelActiveColor = in.readString();
        this.subChannelActiveBgColor = in.readString();
    }

    /**
     * readParcelable in AppThemeStyle finds this field by name to rebuild the channelNav entry.
     */
    public static final Creator<ChannelNavFont> CREATOR = new Creator<ChannelNavFont>() {
        @Override
        public ChannelNavFont createFromParcel(Parcel source) {
            return new ChannelNavFont(source);
        }

        @Override
        public ChannelNavFont[] newArray(int size) {
            return new ChannelNavFont[size];
        }
    };

    /**
     * All seven fields are parcelled, so a new field needs a matching write and read at the same
     * position in both places.
     */
    private String activeColor;
    private String defaultColor;
    private String underLineColor;
    private String subChannelDefaultColor;
    private String subChannelDefaultBgColor;
    private String subChannelActiveColor;
    private String subChannelActiveBgColor;

    public String getActiveColor() {
        return activeColor;
    }

    public void setActiveColor(String activeColor) {
        this.activeColor = activeColor;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }

    public String getUnderLineColor() {
        return underLineColor;
    }

    public void setUnderLineColor(String underLineColor) {
        this.underLineColor = underLineColor;
    }

    public String getSubChannelDefaultColor() {
        return subChannelDefaultColor;
    }

    public void setSubChannelDefaultColor(String subChannelDefaultColor) {
        this.subChannelDefaultColor = subChannelDefaultColor;
    }

    public String getSubChannelDefaultBgColor() {
        return subChannelDefaultBgColor;
    }

    public void setSubChannelDefaultBgColor(String subChannelDefaultBgColor) {
        this.subChannelDefaultBgColor = subChannelDefaultBgColor;
    }

    public String getSubChannelActiveColor() {
        return subChannelActiveColor;
    }

    public void setSubChannelActiveColor(String subChannelActiveColor) {
        this.subChannelActiveColor = subChannelActiveColor;
    }

    public String getSubChannelActiveBgColor() {
        return subChannelActiveBgColor;
    }

    public void setSubChannelActiveBgColor(String subChannelActiveBgColor) {
        this.subChannelActiveBgColor = subChannelActiveBgColor;
    }

    /**
     * 0: the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
