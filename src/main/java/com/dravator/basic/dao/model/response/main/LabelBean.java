/*
 * Represents one selectable label, with flags for whether it is checked, whether it is a header
 * row, and its subscription state, and can be parceled. writeToParcel and the Parcel constructor
 * share the order label, isSub, isChecked, isHeader, which differs from the field declaration
 * order.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelBean  implements Parcelable {

    private String label;
    private boolean isChecked;
    private boolean isHeader;
    //已订阅频道栏目为1，非订阅频道栏目为0
    private int isSub;

    public LabelBean() {

    }

    public int getIsSub() {
        return isSub;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setIsSub(int isSub) {
        this.isSub = isSub;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two booleans go out as single bytes, 1 for true and 0 for false, after the string
        // and the int. The constructor reads them back from the same positions and treats any
        // nonzero byte as true.
        dest.writeString(this.label);
        dest.writeInt(this.isSub);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHeader ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected LabelBean(Parcel in) {
        this.label = in.readString();
        this.isSub = in.readInt();
        this.isChecked = in.readByte() != 0;
        this.isHeader = in.readByte() != 0;
    }

    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel source) {
            return new LabelBean(source);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };
}
