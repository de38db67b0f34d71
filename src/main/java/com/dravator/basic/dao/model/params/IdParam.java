/*
 * Request parameters for a call keyed by one id: getMap adds it under "id" to the common map from
 * BaseParam, and the id travels through a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class IdParam extends BaseParam {
    /**
     * 唯一标识
     */
    private String id;

    public IdParam(String id) {
        super();
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null id is kept here as a null value and is only dropped by getMapNotNull.
        map.put("id", id);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.id = in.readString();
    }

    protected IdParam(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    /**
     * Creator used to rebuild IdParam from a Parcel, reading the base fields and then id in the
     * order they were written.
     */
    public static final Parcelable.Creator<IdParam> CREATOR = new Parcelable.Creator<IdParam>() {
        @Override
        public IdParam createFromParcel(Parcel source) {
            return new IdParam(source);
        }

        @Override
        public IdParam[] newArray(int size) {
            return new IdParam[size];
        }
    };
}
