/*
 * Carries a single mediaId for an account setting request, exposing it as a string map through
 * getMap and as Parcel data through writeToParcel and the Parcel constructor.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AccountSettingParams extends BaseParam {


    private String mediaId;

    public AccountSettingParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base entries come first; mediaId is always put, as null if never set, since HashMap
        // accepts null values.
        super.getMap();
        this.map.put("mediaId", mediaId);
        return map;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    /**
     * Reads mediaId after the base part, matching the single string writeToParcel appends.
     */
    protected AccountSettingParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    public static final Creator<AccountSettingParams> CREATOR = new Creator<AccountSettingParams>() {
        @Override
        public AccountSettingParams createFromParcel(Parcel source) {
            return new AccountSettingParams(source);
        }

        @Override
        public AccountSettingParams[] newArray(int size) {
            return new AccountSettingParams[size];
        }
    };
}
