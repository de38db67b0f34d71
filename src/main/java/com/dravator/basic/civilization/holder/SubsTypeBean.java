/*
 * Holds one filter option: an id, a display name and a checked flag that defaults to false. It
 * implements Parcelable so it can be passed between Android components.
 */
package com.dravator.basic.civilization.holder;

import android.os.Parcel;
import android.os.Parcelable;

public class SubsTypeBean implements Parcelable {

    private int id;
    private String name;

    private boolean checked = false;

    public SubsTypeBean() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order id, name, checked, and the Parcel constructor reads them
        // in the same order. Changing one order without the other misreads the data.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // The boolean is stored as a byte, 1 for true and 0 for false. Reading treats any non-zero
        // byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected SubsTypeBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.checked = in.readByte() != 0;
    }

    /**
     * Android rebuilds instances of this class from a Parcel through this static CREATOR field.
     */
    public static final Parcelable.Creator<SubsTypeBean> CREATOR = new Parcelable.Creator<SubsTypeBean>() {
        @Override
        public SubsTypeBean createFromParcel(Parcel source) {
            return new SubsTypeBean(source);
        }

        @Override
        public SubsTypeBean[] newArray(int size) {
            return new SubsTypeBean[size];
        }
    };


}
