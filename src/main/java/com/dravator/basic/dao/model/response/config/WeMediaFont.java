/*
 * Holds fifteen independent strings for a config response and moves them through an Android
 * Parcel. Setters fill an instance directly, while the protected Parcel constructor rebuilds one
 * from a parcel written by writeToParcel. Those two methods share one fixed field sequence, and
 * CREATOR links the framework to the constructor. No value is parsed, defaulted or validated
 * anywhere in the class.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class WeMediaFont implements Parcelable {

    /**
     * Fields share prefixes such as tab, category, listTab and upglide, but nothing in the class
     * ties one group to another; each is set, read and parceled on its own.
     */
    private String titleFont;
    private String numFont;
    private String followBtn;
    private String upglideTitleFont;
    private String upglideFollowBtn;
    private String tabActiveColor;
    private String tabDefaultColor;
    private String tabUnderLineColor;
    private String categoryActiveColor;
    private String categoryVerticalActiveColor;
    private String categoryFollowFont;
    private String listTabActiveColor;
    private String listTabDefaultColor;
    private String listTabUnderLineColor;
    private String recommendDot;

    public String getCategoryActiveColor() {
        return categoryActiveColor;
    }

    public String getCategoryFollowFont() {
        return categoryFollowFont;
    }

    public String getCategoryVerticalActiveColor() {
        return categoryVerticalActiveColor;
    }

    public String getFollowBtn() {
        return followBtn;
    }

    public String getListTabActiveColor() {
        return listTabActiveColor;
    }

    public String getListTabDefaultColor() {
        return listTabDefaultColor;
    }

    public String getListTabUnderLineColor() {
        return listTabUnderLineColor;
    }

    public String getNumFont() {
        return numFont;
    }

    public String getRecommendDot() {
        return recommendDot;
    }

    public String getTabActiveColor() {
        return tabActiveColor;
    }

    public String getTabDefaultColor() {
        return tabDefaultColor;
    }

    public String getTabUnderLineColor() {
        return tabUnderLineColor;
    }

    public String getTitleFont() {
        return titleFont;
    }

    public String getUpglideFollowBtn() {
        return upglideFollowBtn;
    }

    public String getUpglideTitleFont() {
        return upglideTitleFont;
    }

    public void setCategoryActiveColor(String categoryActiveColor) {
        this.categoryActiveColor = categoryActiveColor;
    }

    public void setCategoryFollowFont(String categoryFollowFont) {
        this.categoryFollowFont = categoryFollowFont;
    }

    public void setCategoryVerticalActiveColor(String categoryVerticalActiveColor) {
        this.categoryVerticalActiveColor = categoryVerticalActiveColor;
    }

    public void setFollowBtn(String followBtn) {
        this.followBtn = followBtn;
    }

    public void setListTabActiveColor(String listTabActiveColor) {
        this.listTabActiveColor = listTabActiveColor;
    }

    public void setListTabDefaultColor(String listTabDefaultColor) {
        this.listTabDefaultColor = listTabDefaultColor;
    }

    public void setListTabUnderLineColor(String listTabUnderLineColor) {
        this.listTabUnderLineColor = listTabUnderLineColor;
    }

    public void setNumFont(String numFont) {
        this.numFont = numFont;
    }

    public void setRecommendDot(String recommendDot) {
        this.recommendDot = recommendDot;
    }

    public void setTabActiveColor(String tabActiveColor) {
        this.tabActiveColor = tabActiveColor;
    }

    public void setTabDefaultColor(String tabDefaultColor) {
        this.tabDefaultColor = tabDefaultColor;
    }

    public void setTabUnderLineColor(String tabUnderLineColor) {
        this.tabUnderLineColor = tabUnderLineColor;
    }

    public void setTitleFont(String titleFont) {
        this.titleFont = titleFont;
    }

    public void setUpglideFollowBtn(String upglideFollowBtn) {
        this.upglideFollowBtn = upglideFollowBtn;
    }

    public void setUpglideTitleFont(String upglideTitleFont) {
        this.upglideTitleFont = upglideTitleFont;
    }

    /**
     * Leaves all fifteen fields null until setters are called.
     */
    public WeMediaFont() {
    }

    @Override
    public int describeContents() {
        // Zero means there are no file descriptors in the parcel; every field is a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout: titleFont in slot 1, recommendDot in slot 15. A
        // field added or removed needs the same change at the same position in the constructor.
        // For example, a write inserted after numFont without a matching read would make followBtn
        // receive the new value, and each later field would take its predecessor's string.
        dest.writeString(this.titleFont);
        dest.writeString(this.numFont);
        dest.writeString(this.followBtn);
        dest.writeString(this.upglideTitleFont);
        dest.writeString(this.upglideFollowBtn);
        dest.writeString(this.tabActiveColor);
        dest.writeString(this.tabDefaultColor);
        dest.writeString(this.tabUnderLineColor);
        dest.writeString(this.categoryActiveColor);
        dest.writeString(this.categoryVerticalActiveColor);
        dest.writeString(this.categoryFollowFont);
        dest.writeString(this.listTabActiveColor);
        dest.writeString(this.listTabDefaultColor);
        dest.writeString(this.listTabUnderLineColor);
        dest.writeString(this.recommendDot);
    }

    /**
     * Mirrors writeToParcel read for read; because each readString returns whatever string sits
     * next, the sequence of fields is the only thing mapping parcel slots to fields.
     */
    protected WeMediaFont(Parcel in) {
        this.titleFont = in.readString();
        this.numFont = in.readString();
        this.followBtn = in.readString();
        this.upglideTitleFont = in.readString();
        this.upglideFollowBtn = in.readString();
        this.tabActiveColor = in.readString();
        this.tabDefaultColor = in.readString();
        this.tabUnderLineColor = in.readString();
        this.categoryActiveColor = in.readString();
        this.categoryVerticalActiveColor = in.readString();
        this.categoryFollowFont = in.readString();
        this.listTabActiveColor = in.readString();
        this.listTabDefaultColor = in.readString();
        this.listTabUnderLineColor = in.readString();
        this.recommendDot = in.readString();
    }

    /**
     * Written as plain Creator, without the Parcelable prefix used in the other classes. It still
     * resolves to Parcelable.Creator because the nested interface is inherited through implements
     * Parcelable. The framework finds it by the field name CREATOR, and newArray returns an array
     * of nulls.
     */
    public static final Creator<WeMediaFont> CREATOR = new Creator<WeMediaFont>() {
        @Override
        public WeMediaFont createFromParcel(Parcel source) {
            return new WeMediaFont(source);
        }

        @Override
        public WeMediaFont[] newArray(int size) {
            return new WeMediaFont[size];
        }
    };
}
