/*
 * Holds a user profile report: an action, the platform, app, user and device ids, and a nested
 * DetailBean. It is passed between Android components as one JSON string built by Gson.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * User profile report.
 */
public class UpdateUserInfo implements Parcelable {
    /**
     * Free text, since nothing here limits which values may be stored.
     */
    private String action;
    private String platformId;
    private String appId;
    private String userId;
    private String deviceId;
    /**
     * Serialised by Gson as a nested JSON object, or left out while it is null.
     */
    private DetailBean detail;

    public void setAction(String action) {
        this.action = action;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /** Parcelled as its JSON, nested beans included. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Static fields such as CREATOR are skipped by Gson by default, so only the six instance
        // fields reach the JSON.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<UpdateUserInfo> CREATOR = new Creator<UpdateUserInfo>() {
        @Override
        public UpdateUserInfo createFromParcel(Parcel source) {
            // Reads the single string that writeToParcel wrote and lets Gson rebuild the object
            // and its nested detail. Keys without a matching field are ignored.
            return new Gson().fromJson(source.readString(), UpdateUserInfo.class);
        }

        @Override
        public UpdateUserInfo[] newArray(int size) {
            return new UpdateUserInfo[size];
        }
    };
}
