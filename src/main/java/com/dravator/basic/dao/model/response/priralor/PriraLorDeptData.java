/*
 * Models one node of a department tree: an id, a name, child nodes of the same type and a
 * selection flag that setSelect can toggle. Writing to a parcel recurses through childList, so a
 * whole subtree is copied at once.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PriraLorDeptData implements Parcelable {
    private String id;
    private String name;
    private List<PriraLorDeptData> childList;
    /**
     * Starts false for objects made with the no-argument constructor; only a parcel or setSelect
     * changes it.
     */
    private boolean isSelect;

    public PriraLorDeptData() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PriraLorDeptData> getChildList() {
        return childList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // writeTypedList calls writeToParcel on each child, which recurses into its own children;
        // a null childList is written as a marker and comes back null, not empty.
        dest.writeTypedList(this.childList);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected PriraLorDeptData(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.childList = in.createTypedArrayList(PriraLorDeptData.CREATOR);
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<PriraLorDeptData> CREATOR = new Creator<PriraLorDeptData>() {
        @Override
        public PriraLorDeptData createFromParcel(Parcel source) {
            return new PriraLorDeptData(source);
        }

        @Override
        public PriraLorDeptData[] newArray(int size) {
            return new PriraLorDeptData[size];
        }
    };
}
