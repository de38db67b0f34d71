/*
 * Holds a search key for a paged shots list. getMap adds it to the map from BaseListParam, and the
 * parcel methods carry it after the parent's state.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Shots list
 */
public class ListParams extends BaseListParam implements Parcelable {

    /**
     * If never set, getMap still puts the key, with a null value.
     */
    private String searchKey;

    public ListParams() {
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("searchKey", searchKey);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.searchKey);
    }

    protected ListParams(Parcel in) {
        // Parent state first, then searchKey, as in writeToParcel.
        super(in);
        this.searchKey = in.readString();
    }

    /**
     * Android reads this static field to recreate the object from a parcel.
     */
    public static final Parcelable.Creator<ListParams> CREATOR = new Parcelable.Creator<ListParams>() {
        @Override
        public ListParams createFromParcel(Parcel source) {
            return new ListParams(source);
        }

        @Override
        public ListParams[] newArray(int size) {
            return new ListParams[size];
        }
    };
}
