/*
 * Holds one entry of a list: an int picture value, a text label and a red-dot flag. It can be
 * passed between Android components as a Parcel. writeToParcel writes the three values in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MeItemBean implements Parcelable {

    private int item_pic;
    private String item_txt;
    /**
     * Travels in the parcel as a single byte: 1 for true, 0 for false.
     */
    private boolean showRedDot;

    public MeItemBean() {
    }

    public int getItem_pic() {
        return item_pic;
    }

    public String getItem_txt() {
        return item_txt;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }

    public void setItem_pic(int item_pic) {
        this.item_pic = item_pic;
    }

    public void setItem_txt(String item_txt) {
        this.item_txt = item_txt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.item_pic);
        dest.writeString(this.item_txt);
        dest.writeByte(this.showRedDot ? (byte) 1 : (byte) 0);
    }

    protected MeItemBean(Parcel in) {
        this.item_pic = in.readInt();
        this.item_txt = in.readString();
        // Any nonzero byte reads as true, so the 1 written by writeToParcel comes back as true and
        // the 0 comes back as false.
        this.showRedDot = in.readByte() != 0;
    }

    public static final Creator<MeItemBean> CREATOR = new Creator<MeItemBean>() {
        @Override
        public MeItemBean createFromParcel(Parcel source) {
            return new MeItemBean(source);
        }

        @Override
        public MeItemBean[] newArray(int size) {
            return new MeItemBean[size];
        }
    };
}
