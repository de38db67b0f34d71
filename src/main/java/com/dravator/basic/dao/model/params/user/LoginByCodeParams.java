/*
 * Holds a phone number, an auth code and a device token for a code-based login call. getMap adds
 * them, plus a fixed platform value, to the inherited map, and the Parcel form stores the three
 * fields after the parent's data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LoginByCodeParams extends BaseParam {

    private String authCode;
    private String deviceToken;
    private String phone;

    public String getAuthCode() {
        return authCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("phone", phone);
        map.put("authCode", authCode);
        // The platform entry is a constant, not a field, so it is never parcelled and is put again
        // on each getMap call.
        map.put("platform", "Android");
        map.put("deviceToken", deviceToken);
        return map;
    }

    public LoginByCodeParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Parcel order is phone, authCode, deviceToken, which differs from the field
        // declaration order; the constructor must read in this same sequence.
        dest.writeString(this.phone);
        dest.writeString(this.authCode);
        dest.writeString(this.deviceToken);
    }

    protected LoginByCodeParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.authCode = in.readString();
        this.deviceToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LoginByCodeParams> CREATOR = new Parcelable.Creator<LoginByCodeParams>() {
        @Override
        public LoginByCodeParams createFromParcel(Parcel source) {
            return new LoginByCodeParams(source);
        }

        @Override
        public LoginByCodeParams[] newArray(int size) {
            return new LoginByCodeParams[size];
        }
    };
}
