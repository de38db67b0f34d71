/*
 * Holds a single int id and parcels it as one int.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class AuxiliaryData implements Parcelable {
    /**
     * No setter; within this class only the Parcel constructor assigns it, so a default-built
     * instance has id 0.
     */
    private int id;

    public AuxiliaryData() {
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
    }

    protected AuxiliaryData(Parcel in) {
        this.id = in.readInt();
    }

    /**
     * Rebuilds instances with one readInt and makes typed arrays when the framework asks for them.
     */
    public static final Creator<AuxiliaryData> CREATOR = new Creator<AuxiliaryData>() {
        @Override
        public AuxiliaryData createFromParcel(Parcel source) {
            return new AuxiliaryData(source);
        }

        @Override
        public AuxiliaryData[] newArray(int size) {
            return new AuxiliaryData[size];
        }
    };
}
