/*
 * Holds a community id and an admin flag and moves them through a Parcel. The long is written
 * first and the flag second, and the Parcel constructor must read them in that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class O2OIsAdminData implements Parcelable {

    private long communityId;
    private boolean admin;

    public O2OIsAdminData() {
    }

    public long getCommunityId() {
        return communityId;
    }

    public boolean isAdmin() {
        return admin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.communityId);
        // The boolean travels as a byte: true becomes 1 and false becomes 0. On reading, any
        // nonzero byte counts as true.
        dest.writeByte(this.admin ? (byte) 1 : (byte) 0);
    }

    protected O2OIsAdminData(Parcel in) {
        this.communityId = in.readLong();
        this.admin = in.readByte() != 0;
    }

    public static final Creator<O2OIsAdminData> CREATOR = new Creator<O2OIsAdminData>() {
        @Override
        public O2OIsAdminData createFromParcel(Parcel source) {
            return new O2OIsAdminData(source);
        }

        @Override
        public O2OIsAdminData[] newArray(int size) {
            return new O2OIsAdminData[size];
        }
    };
}
