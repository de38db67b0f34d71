/*
 * Request parameters that carry an optional longitude and latitude pair. getMap turns them into a
 * string map for sending, and writeToParcel with the protected Parcel constructor moves them
 * between Android components. getMap sends the signed-in user's id from UserInfoManager and adds
 * the coordinates only when they are set. The Parcel path copies userId, longitude and latitude in
 * one fixed order.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class RequestSpecifyStreetParams extends BaseParam {
    private String userId;
    private String longitude;//经度
    private String latitude;//纬度

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Empty or null coordinates are left out instead of being sent as blank values. For example,
     * longitude "120.1" with a null latitude adds only userId and longitude to the base entries.
     * The userId field is not read here.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("userId", UserInfoManager.getInstance().getUserId());

        if (!TextUtils.isEmpty(longitude)) map.put("longitude", longitude);
        if (!TextUtils.isEmpty(latitude)) map.put("latitude", latitude);

        return map;
    }

    public String getUserId() {
        return userId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RequestSpecifyStreetParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor: userId, longitude, then latitude, after the
     * base class's own data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
    }

    /**
     * Reads the same three strings in the order writeToParcel wrote them, so the values land back
     * in the right fields.
     */
    protected RequestSpecifyStreetParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
    }

    public static final Parcelable.Creator<RequestSpecifyStreetParams> CREATOR = new Parcelable.Creator<RequestSpecifyStreetParams>() {
        @Override
        public RequestSpecifyStreetParams createFromParcel(Parcel source) {
            return new RequestSpecifyStreetParams(source);
        }

        @Override
        public RequestSpecifyStreetParams[] newArray(int size) {
            return new RequestSpecifyStreetParams[size];
        }
    };
}
