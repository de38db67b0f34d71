/*
 * Carries a live ID and a live code as request parameters, and exposes them both as a string map
 * through getMap and as a Parcel so the object can pass between Android components. getMap adds
 * two keys to what the base class supplies. The Parcel constructor reads the fields back in
 * exactly the order writeToParcel wrote them.
 */
package com.dravator.basic.dao.model.params.train;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CheckLiveCodeParam extends BaseParam{

    private String liveCode;
    private String liveId;

    public String getLiveCode() {
        return liveCode;
    }

    public String getLiveId() {
        return liveId;
    }

    public CheckLiveCodeParam(String liveCode, String liveId) {
        this.liveCode = liveCode;
        this.liveId = liveId;
    }


    @Override
    public HashMap<String, String> getMap() {
        // The return value is not assigned; the two entries go into the inherited map field, and
        // that same field is what gets returned.
        super.getMap();
        map.put("liveId", liveId);
        map.put("liveCode", liveCode);
        return map;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Base fields come first, then liveCode, then liveId, and the Parcel constructor must read
        // them in that same order.
        dest.writeString(this.liveCode);
        dest.writeString(this.liveId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected CheckLiveCodeParam(Parcel in) {
        super(in);
        this.liveCode = in.readString();
        this.liveId = in.readString();
    }

    public static final Creator<CheckLiveCodeParam> CREATOR = new Creator<CheckLiveCodeParam>() {
        @Override
        public CheckLiveCodeParam createFromParcel(Parcel source) {
            return new CheckLiveCodeParam(source);
        }

        @Override
        public CheckLiveCodeParam[] newArray(int size) {
            return new CheckLiveCodeParam[size];
        }
    };
}
