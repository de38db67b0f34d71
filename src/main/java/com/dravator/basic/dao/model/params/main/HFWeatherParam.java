/*
 * Adds a location to BaseParam, settable only through the constructor or unparceling, and sends it
 * in the request map under "location".
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Current weather at a location (empty: located by the server)
 */
public class HFWeatherParam extends BaseParam implements Parcelable {

    private String location;

    /**
     * Leaves location null, so getMap puts "location" with a null value.
     */
    public HFWeatherParam() {
    }

    public HFWeatherParam(String location) {
        this.location = location;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put after the parent call into the inherited map, which is returned as is; repeated
        // calls overwrite this key.
        map.put("location", location);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.location);
    }

    protected HFWeatherParam(Parcel in) {
        super(in);
        // Matches the single writeString in writeToParcel, read directly after the parent's
        // fields.
        this.location = in.readString();
    }

    public static final Parcelable.Creator<HFWeatherParam> CREATOR = new Parcelable.Creator<HFWeatherParam>() {
        @Override
        public HFWeatherParam createFromParcel(Parcel source) {
            return new HFWeatherParam(source);
        }

        @Override
        public HFWeatherParam[] newArray(int size) {
            return new HFWeatherParam[size];
        }
    };
}
