/*
 * Bundles longitude, latitude, a token and a device token for a request, all as strings. getMap
 * adds the four after the base entries. writeToParcel and the Parcel constructor move them in the
 * order longitude, latitude, token, deviceToken, after the base fields.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Location of a reporter
 */
public class ReporterUploadParams extends BaseParam implements Parcelable {

    /**
     * Kept as a string, so the caller chooses the number format that is sent; no parsing or range
     * check happens here.
     */
    private String longitude;
    /**
     * Same as longitude: stored and sent without checks.
     */
    private String latitude;
    private String token;
    private String deviceToken;

    public ReporterUploadParams() {
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // Each key is put whether or not its setter was called; unset keys carry null.
        map.put("token", token);
        map.put("deviceToken", deviceToken);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The four writes must stay in the same order as the reads in the Parcel constructor, or
        // values land in the wrong fields.
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.token);
        dest.writeString(this.deviceToken);
    }

    protected ReporterUploadParams(Parcel in) {
        super(in);
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.token = in.readString();
        // Last read, matching the last write.
        this.deviceToken = in.readString();
    }

    public static final Parcelable.Creator<ReporterUploadParams> CREATOR = new Parcelable.Creator<ReporterUploadParams>() {
        @Override
        public ReporterUploadParams createFromParcel(Parcel source) {
            return new ReporterUploadParams(source);
        }

        @Override
        public ReporterUploadParams[] newArray(int size) {
            return new ReporterUploadParams[size];
        }
    };
}
