/*
 * Event report with app, platform, device and user ids, filled through setters. It crosses a
 * Parcel as a single JSON string. writeToParcel serialises the whole object with Gson, and CREATOR
 * parses it back, so no field-by-field read order has to be kept in step.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A custom event report, sent as the caller filled it.
 */
public class CustomEventParams implements Parcelable {
    private String appId;
    private String platformId;
    private String deviceId;
    private String userId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Parcelled as its JSON, nested beans included. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds just this one string, so the read side must read exactly one string.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomEventParams> CREATOR = new Creator<CustomEventParams>() {
        @Override
        public CustomEventParams createFromParcel(Parcel source) {
            // Gson leaves null fields out of its output by default, so they come back as null.
            return new Gson().fromJson(source.readString(), CustomEventParams.class);
        }

        @Override
        public CustomEventParams[] newArray(int size) {
            return new CustomEventParams[size];
        }
    };
}
