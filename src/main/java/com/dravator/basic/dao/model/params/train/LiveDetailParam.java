/*
 * Wraps a single ID as a request parameter, adds it under the key "id" to the base class map, and
 * writes it after the base data in a Parcel. The public constructor takes the ID up front; the
 * protected one rebuilds the object from a Parcel for CREATOR.
 */
package com.dravator.basic.dao.model.params.train;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveDetailParam extends BaseParam {

    private String id;

    public LiveDetailParam(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        map = super.getMap();
        map.put("id", id);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * super(in) must consume the base fields before the ID is read, because a Parcel holds values
     * by position.
     */
    protected LiveDetailParam(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<LiveDetailParam> CREATOR = new Creator<LiveDetailParam>() {
        @Override
        public LiveDetailParam createFromParcel(Parcel source) {
            return new LiveDetailParam(source);
        }

        @Override
        public LiveDetailParam[] newArray(int size) {
            return new LiveDetailParam[size];
        }
    };
}
