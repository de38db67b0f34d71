/*
 * Carries the user-info request parameters userId and us and turns them into a string map, layered
 * on the map BaseParam fills. Both fields are public and set directly by callers. The Parcelable
 * part copies base state, then userId, then us, in a fixed order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * User info
 */
public class UserInfoParams extends BaseParam implements Parcelable {

    public String userId;
    public String us;

    public UserInfoParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Fills the inherited map first; the puts below rely on it and overwrite keys it wrote.
        super.getMap();
        // A user id set here replaces the stored one that the base class puts.
        if (userId != null) {
            map.put("userId", userId);
        }
        // Unlike userId, us is always put, so a null us becomes a null value under "us".
        map.put("us", us);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.us);
    }

    /**
     * Must mirror writeToParcel: base state, then userId, then us.
     */
    protected UserInfoParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.us = in.readString();
    }

    public static final Parcelable.Creator<UserInfoParams> CREATOR = new Parcelable.Creator<UserInfoParams>() {
        @Override
        public UserInfoParams createFromParcel(Parcel source) {
            return new UserInfoParams(source);
        }

        @Override
        public UserInfoParams[] newArray(int size) {
            return new UserInfoParams[size];
        }
    };
}
