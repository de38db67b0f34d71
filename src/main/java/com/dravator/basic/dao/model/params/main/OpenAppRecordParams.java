/*
 * Request parameters that identify an app by appNo, sent as the "appNo" entry of getMap and
 * carried across Parcels after the base fields.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class OpenAppRecordParams extends BaseParam {
    private String appNo;

    public OpenAppRecordParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries go into the inherited map first. appNo is then added even when it is null,
        // and it overwrites any base entry under the same key.
        super.getMap();
        map.put("appNo", appNo);
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.appNo);
    }

    /**
     * Builds a request in one step. It runs BaseParam's no-argument constructor implicitly.
     */
    public OpenAppRecordParams(String appNo) {
        this.appNo = appNo;
    }

    protected OpenAppRecordParams(Parcel in) {
        super(in);
        this.appNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OpenAppRecordParams> CREATOR = new Parcelable.Creator<OpenAppRecordParams>() {
        @Override
        public OpenAppRecordParams createFromParcel(Parcel source) {
            return new OpenAppRecordParams(source);
        }

        @Override
        public OpenAppRecordParams[] newArray(int size) {
            return new OpenAppRecordParams[size];
        }
    };
}
