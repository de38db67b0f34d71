/*
 * Asks for the stations of one institute by carrying its id. The id joins the inherited request
 * map under "instituteId" and is parceled after the parent's state, so the object can move between
 * Android components.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Stations of an institute
 */
public class StationInfoParams extends BaseParam implements Parcelable {

    private String instituteId;

    public StationInfoParams() {
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // If setInstituteId was never called, the key is still present with a null value.
        map.put("instituteId", instituteId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.instituteId);
    }

    protected StationInfoParams(Parcel in) {
        // Reading the parent first leaves the parcel positioned where writeToParcel put the id.
        super(in);
        this.instituteId = in.readString();
    }

    public static final Parcelable.Creator<StationInfoParams> CREATOR = new Parcelable.Creator<StationInfoParams>() {
        @Override
        public StationInfoParams createFromParcel(Parcel source) {
            return new StationInfoParams(source);
        }

        @Override
        public StationInfoParams[] newArray(int size) {
            return new StationInfoParams[size];
        }
    };
}
