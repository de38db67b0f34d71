/*
 * Parcelable option with a display name, an int type code and a mutable selected flag. Only
 * selected has a setter, so it is the one field callers change through this class; parceling
 * writes the name, the type, then the flag as a byte, and the constructor reads them in that
 * order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ChoiceTypeBean implements Parcelable {

    private String choiceName;
    private int choiceType;
    private boolean selected;

    public ChoiceTypeBean() {
    }

    public String getChoiceName() {
        return choiceName;
    }

    public int getChoiceType() {
        return choiceType;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this instance; nothing here clears the selection on other ChoiceTypeBean
     * objects.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.choiceName);
        dest.writeInt(this.choiceType);
        // true is written as 1 and false as 0.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected ChoiceTypeBean(Parcel in) {
        this.choiceName = in.readString();
        this.choiceType = in.readInt();
        // Any nonzero byte reads as true.
        this.selected = in.readByte() != 0;
    }

    public static final Creator<ChoiceTypeBean> CREATOR = new Creator<ChoiceTypeBean>() {
        @Override
        public ChoiceTypeBean createFromParcel(Parcel source) {
            return new ChoiceTypeBean(source);
        }

        @Override
        public ChoiceTypeBean[] newArray(int size) {
            return new ChoiceTypeBean[size];
        }
    };
}
