/*
 * Carries nine settings, eight strings and one int type code, and serializes them through an
 * Android Parcel. writeToParcel fixes the sequence of the values and the protected Parcel
 * constructor mirrors it. The int sits in the third slot, between navBgColorTarget and
 * activeColor, so it has to be read with readInt at exactly that position. Getters and setters
 * only store and return values, with no conversion.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class TopNavFont implements Parcelable {

    private String navBgColor;
    private String navBgColorTarget;
    /**
     * The only primitive field. It is 0 when no setter has run, and this class neither defines nor
     * checks what its values mean.
     */
    private int navBgColorType;
    private String activeColor;
    private String defaultColor;
    private String underLineColor;
    private String titleColor;
    private String searchBgColor;
    private String searchFontColor;

    public String getActiveColor() {
        return activeColor;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getNavBgColor() {
        return navBgColor;
    }

    public String getNavBgColorTarget() {
        return navBgColorTarget;
    }

    public int getNavBgColorType() {
        return navBgColorType;
    }

    public String getSearchBgColor() {
        return searchBgColor;
    }

    public String getSearchFontColor() {
        return searchFontColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getUnderLineColor() {
        return underLineColor;
    }

    public void setActiveColor(String activeColor) {
        this.activeColor = activeColor;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setNavBgColor(String navBgColor) {
        this.navBgColor = navBgColor;
    }

    public void setNavBgColorTarget(String navBgColorTarget) {
        this.navBgColorTarget = navBgColorTarget;
    }

    public void setNavBgColorType(int navBgColorType) {
        this.navBgColorType = navBgColorType;
    }

    public void setSearchBgColor(String searchBgColor) {
        this.searchBgColor = searchBgColor;
    }

    public void setSearchFontColor(String searchFontColor) {
        this.searchFontColor = searchFontColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setUnderLineColor(String underLineColor) {
        this.underLineColor = underLineColor;
    }

    /**
     * Leaves the eight strings null and navBgColorType at 0.
     */
    public TopNavFont() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.navBgColor);
        dest.writeString(this.navBgColorTarget);
        // The int goes in with writeInt between two writeString calls, and the reader must call
        // readInt at this same third slot. Reading it with readString, or reading it one slot
        // late, would misinterpret the bytes and misalign every field after it.
        dest.writeInt(this.navBgColorType);
        dest.writeString(this.activeColor);
        dest.writeString(this.defaultColor);
        dest.writeString(this.underLineColor);
        dest.writeString(this.titleColor);
        dest.writeString(this.searchBgColor);
        dest.writeString(this.searchFontColor);
    }

    /**
     * Reads the nine values back in write order; no header or count comes before them.
     */
    protected TopNavFont(Parcel in) {
        this.navBgColor = in.readString();
        this.navBgColorTarget = in.readString();
        this.navBgColorType = in.readInt();
        this.activeColor = in.readString();
        this.defaultColor = in.readString();
        this.underLineColor = in.readString();
        this.titleColor = in.readString();
        this.searchBgColor = in.readString();
        this.searchFontColor = in.readString();
    }

    public static final Parcelable.Creator<TopNavFont> CREATOR = new Parcelable.Creator<TopNavFont>() {
        @Override
        public TopNavFont createFromParcel(Parcel source) {
            return new TopNavFont(source);
        }

        @Override
        public TopNavFont[] newArray(int size) {
            return new TopNavFont[size];
        }
    };
}
