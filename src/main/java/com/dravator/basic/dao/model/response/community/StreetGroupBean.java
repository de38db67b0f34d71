/*
 * Holds a street group's id and name and parcels both strings in that order.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

public class StreetGroupBean implements Parcelable {
    private String id;
    private String name;

    public StreetGroupBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either string may be null; writeString and readString carry a null through unchanged.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reads id and then name, the same order writeToParcel used.
     */
    protected StreetGroupBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<StreetGroupBean> CREATOR = new Creator<StreetGroupBean>() {
        @Override
        public StreetGroupBean createFromParcel(Parcel source) {
            return new StreetGroupBean(source);
        }

        @Override
        public StreetGroupBean[] newArray(int size) {
            return new StreetGroupBean[size];
        }
    };
}
