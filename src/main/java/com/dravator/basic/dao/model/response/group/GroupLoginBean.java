/*
 * Parcelable type with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance round-trips as an empty object.
 */
package com.dravator.basic.dao.model.response.group;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupLoginBean implements Parcelable {

    public GroupLoginBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Consumes no bytes from the Parcel, which matches the empty writeToParcel.
     */
    protected GroupLoginBean(Parcel in) {
    }

    public static final Creator<GroupLoginBean> CREATOR = new Creator<GroupLoginBean>() {
        @Override
        public GroupLoginBean createFromParcel(Parcel source) {
            return new GroupLoginBean(source);
        }

        @Override
        public GroupLoginBean[] newArray(int size) {
            return new GroupLoginBean[size];
        }
    };
}
