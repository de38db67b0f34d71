/*
 * Carries an id on top of BaseParam, with getter and setter, sends it under "id" in the request
 * map and parcels it after the parent's data.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Channel info by id
 */
public class ChannelInfoParams extends BaseParam implements Parcelable {

    private String id;

    public ChannelInfoParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Added after the parent call, so an "id" key already in the map would be replaced; an
        // unset id goes in as a null value.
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

    protected ChannelInfoParams(Parcel in) {
        super(in);
        // Read in the same slot writeToParcel used, directly after the parent's fields.
        this.id = in.readString();
    }

    public static final Parcelable.Creator<ChannelInfoParams> CREATOR = new Parcelable.Creator<ChannelInfoParams>() {
        @Override
        public ChannelInfoParams createFromParcel(Parcel source) {
            return new ChannelInfoParams(source);
        }

        @Override
        public ChannelInfoParams[] newArray(int size) {
            return new ChannelInfoParams[size];
        }
    };
}
