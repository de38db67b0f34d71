/*
 * Carries a station name for a station list request. It is added to the inherited map as
 * "stationName" and parceled after the parent's fields.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Station list
 */
public class StationParams extends BaseParam implements Parcelable {

    private String stationName;

    public StationParams() {
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An unset name is put as a null value rather than left out of the map.
        map.put("stationName", stationName);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.stationName);
    }

    protected StationParams(Parcel in) {
        // The parcel holds the parent's fields before stationName, so super(in) must run first.
        super(in);
        this.stationName = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild the object from a parcel;
     * createFromParcel just delegates to the protected constructor.
     */
    public static final Parcelable.Creator<StationParams> CREATOR = new Parcelable.Creator<StationParams>() {
        @Override
        public StationParams createFromParcel(Parcel source) {
            return new StationParams(source);
        }

        @Override
        public StationParams[] newArray(int size) {
            return new StationParams[size];
        }
    };
}
