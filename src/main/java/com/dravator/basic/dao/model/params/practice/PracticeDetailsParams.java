/*
 * Sends one id under a key chosen by a type code: place, volunteer team or product activity
 * resource. type and requestId are both set by the caller, and both travel through the Parcel.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PracticeDetailsParams extends BaseParam {

    /**
     * Type codes read by getMap; any other value, including the default 0, adds no id key.
     */
    public static final int TYPE_PLACE = 1;
    public static final int TYPE_TEAM = 2;
    public static final int TYPE_RES = 3;

    /**
     * Set this to one of the TYPE_ constants for an id to be sent.
     */
    private int type;

    private String requestId;


    public PracticeDetailsParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Example: type 2 with requestId "a1" puts volunteerTeamId="a1"; type 1 would put the same
        // value under placeId, and type 3 under productActivityResourceId.
        if (getType() == TYPE_PLACE)
            map.put("placeId", getRequestId());
        else if (getType() == TYPE_TEAM)
            map.put("volunteerTeamId", getRequestId());
        else if (getType() == TYPE_RES)
            map.put("productActivityResourceId", getRequestId());
        return map;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getType() {
        return type;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.requestId);
    }

    /**
     * Reads type before requestId, mirroring writeToParcel.
     */
    protected PracticeDetailsParams(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.requestId = in.readString();
    }

    public static final Creator<PracticeDetailsParams> CREATOR = new Creator<PracticeDetailsParams>() {
        @Override
        public PracticeDetailsParams createFromParcel(Parcel source) {
            return new PracticeDetailsParams(source);
        }

        @Override
        public PracticeDetailsParams[] newArray(int size) {
            return new PracticeDetailsParams[size];
        }
    };
}
