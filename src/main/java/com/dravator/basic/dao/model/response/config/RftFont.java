/*
 * Holds twelve string values for a config response and lets them cross Android component
 * boundaries as a Parcelable. Setters fill an instance directly, while the protected Parcel
 * constructor rebuilds one from a parcel. writeToParcel and that constructor form a pair: the
 * writer emits the fields in a fixed sequence and the constructor reads them back in the same
 * sequence. CREATOR is the entry point the framework uses to reach the constructor when
 * unparceling.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class RftFont implements Parcelable {

    /**
     * No parsing or validation happens here, so any field may be null; writeString and readString
     * carry null through a parcel and back unchanged.
     */
    private String titleFont;
    private String tabActiveColor;
    private String tabDefaultColor;
    private String tabUnderLineColor;
    private String listLeftLine;
    private String listLabelBg;
    private String listLabelFont;
    private String detailTabUnderLine;
    private String detailDateActive;
    private String detailProgramPlay;
    private String detailVideoPlay;
    private String detailVoicePlay;

    public String getDetailDateActive() {
        return detailDateActive;
    }

    public String getDetailProgramPlay() {
        return detailProgramPlay;
    }

    public String getDetailTabUnderLine() {
        return detailTabUnderLine;
    }

    public String getDetailVideoPlay() {
        return detailVideoPlay;
    }

    public String getDetailVoicePlay() {
        return detailVoicePlay;
    }

    public String getListLabelBg() {
        return listLabelBg;
    }

    public String getListLabelFont() {
        return listLabelFont;
    }

    public String getListLeftLine() {
        return listLeftLine;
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

    public void setDetailDateActive(String detailDateActive) {
        this.detailDateActive = detailDateActive;
    }

    public void setDetailProgramPlay(String detailProgramPlay) {
        this.detailProgramPlay = detailProgramPlay;
    }

    public void setDetailTabUnderLine(String detailTabUnderLine) {
        this.detailTabUnderLine = detailTabUnderLine;
    }

    public void setDetailVideoPlay(String detailVideoPlay) {
        this.detailVideoPlay = detailVideoPlay;
    }

    public void setDetailVoicePlay(String detailVoicePlay) {
        this.detailVoicePlay = detailVoicePlay;
    }

    public void setListLabelBg(String listLabelBg) {
        this.listLabelBg = listLabelBg;
    }

    public void setListLabelFont(String listLabelFont) {
        this.listLabelFont = listLabelFont;
    }

    public void setListLeftLine(String listLeftLine) {
        this.listLeftLine = listLeftLine;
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

    /**
     * Leaves all twelve fields null until setters run; unrelated to the Parcel constructor below.
     */
    public RftFont() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits since every field is a plain
        // string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout, from titleFont in slot 1 to
        // detailVoicePlay in slot 12. A new field needs its write and its read at the same
        // position in both methods. Otherwise later reads shift: dropping the listLabelBg read,
        // for example, would put the listLabelBg string into listLabelFont and move every later
        // field down one slot.
        dest.writeString(this.titleFont);
        dest.writeString(this.tabActiveColor);
        dest.writeString(this.tabDefaultColor);
        dest.writeString(this.tabUnderLineColor);
        dest.writeString(this.listLeftLine);
        dest.writeString(this.listLabelBg);
        dest.writeString(this.listLabelFont);
        dest.writeString(this.detailTabUnderLine);
        dest.writeString(this.detailDateActive);
        dest.writeString(this.detailProgramPlay);
        dest.writeString(this.detailVideoPlay);
        dest.writeString(this.detailVoicePlay);
    }

    /**
     * Reads the twelve strings in exactly the order writeToParcel wrote them; being protected, it
     * is reached from elsewhere through CREATOR.
     */
    protected RftFont(Parcel in) {
        this.titleFont = in.readString();
        this.tabActiveColor = in.readString();
        this.tabDefaultColor = in.readString();
        this.tabUnderLineColor = in.readString();
        this.listLeftLine = in.readString();
        this.listLabelBg = in.readString();
        this.listLabelFont = in.readString();
        this.detailTabUnderLine = in.readString();
        this.detailDateActive = in.readString();
        this.detailProgramPlay = in.readString();
        this.detailVideoPlay = in.readString();
        this.detailVoicePlay = in.readString();
    }

    /**
     * The framework looks this up as a public static field named CREATOR; newArray only allocates
     * an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<RftFont> CREATOR = new Parcelable.Creator<RftFont>() {
        @Override
        public RftFont createFromParcel(Parcel source) {
            return new RftFont(source);
        }

        @Override
        public RftFont[] newArray(int size) {
            return new RftFont[size];
        }
    };
}
