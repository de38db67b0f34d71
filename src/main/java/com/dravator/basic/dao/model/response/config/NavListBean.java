/*
 * Holds one nav list entry: tool type, name, channel type, link code, icon and two int settings.
 * The seven fields are parcelled in declaration order. A second constructor builds an entry from a
 * tool type alone, and a nested enum lists three channel type names.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class NavListBean implements Parcelable {
    private String toolType;
    private String name;
    /**
     * Stored as a plain string; this class does not convert it to the nested ChannelType enum.
     */
    private String channelType;
    private String outLinkCode;
    private String icon;
    private int layout;
    private int isClick;

    public NavListBean() {
    }

    /**
     * Sets only toolType. The other strings stay null and both ints stay 0, and those defaults are
     * also what gets parcelled.
     */
    public NavListBean(String toolType) {
        this.toolType = toolType;
    }

    public String getToolType() {
        return toolType;
    }

    public String getName() {
        return name;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public String getIcon() {
        return icon;
    }

    public int getLayout() {
        return layout;
    }

    public int getIsClick() {
        return isClick;
    }

    /**
     * icon, name and toolType have setters, so an entry built in code can be filled in without
     * going through a parcel.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.toolType);
        dest.writeString(this.name);
        dest.writeString(this.channelType);
        dest.writeString(this.outLinkCode);
        dest.writeString(this.icon);
        dest.writeInt(this.layout);
        dest.writeInt(this.isClick);
    }

    /**
     * Reads the fields back in the exact write order, the five strings first and then layout and
     * isClick.
     */
    protected NavListBean(Parcel in) {
        this.toolType = in.readString();
        this.name = in.readString();
        this.channelType = in.readString();
        this.outLinkCode = in.readString();
        this.icon = in.readString();
        this.layout = in.readInt();
        this.isClick = in.readInt();
    }

    public static final Creator<NavListBean> CREATOR = new Creator<NavListBean>() {
        @Override
        public NavListBean createFromParcel(Parcel source) {
            return new NavListBean(source);
        }

        @Override
        public NavListBean[] newArray(int size) {
            return new NavListBean[size];
        }
    };

    /**
     * The constants are lower case, so their name() strings are exactly title, level and pull.
     */
    public enum ChannelType {
        title, level, pull
    }
}
