/*
 * Carries a type and a user ID for a user information request and exposes them as map entries and
 * as Parcel data. Both fields start null and are filled through setters. getMap adds type before
 * userId, while the Parcel holds userId before type. Only the Parcel order matters, and
 * writeToParcel and the protected constructor agree on it.
 */
package com.dravator.basic.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetUserImInfoParams extends BaseParam {
    private String type;
    private String userId;

    public GetUserImInfoParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("type", type);
        map.put("userId", userId);
        return map;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GetUserImInfoParams(Parcel in) {
        super(in);
        // Reads userId first and type second, matching writeToParcel rather than the order in
        // which the fields are declared. Swapping the two reads would exchange the values.
        this.userId = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<GetUserImInfoParams> CREATOR = new Parcelable.Creator<GetUserImInfoParams>() {
        @Override
        public GetUserImInfoParams createFromParcel(Parcel source) {
            return new GetUserImInfoParams(source);
        }

        @Override
        public GetUserImInfoParams[] newArray(int size) {
            return new GetUserImInfoParams[size];
        }
    };
}
