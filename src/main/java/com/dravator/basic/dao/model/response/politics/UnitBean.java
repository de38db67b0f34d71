/*
 * Holds a name and id pair for one unit and is parcelable so that GetUnitListResponse can carry a
 * list of it.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class UnitBean implements Parcelable {
    private String name;
    private String id;

    public UnitBean() {
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
    }

    /**
     * Reads name before id, matching writeToParcel; both are strings, so swapping the reads would
     * silently exchange the values.
     */
    protected UnitBean(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
    }

    public static final Creator<UnitBean> CREATOR = new Creator<UnitBean>() {
        @Override
        public UnitBean createFromParcel(Parcel source) {
            return new UnitBean(source);
        }

        @Override
        public UnitBean[] newArray(int size) {
            return new UnitBean[size];
        }
    };
}
