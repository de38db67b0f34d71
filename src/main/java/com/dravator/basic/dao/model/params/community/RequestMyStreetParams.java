/*
 * Wraps a single user id for a request, exposing it through getMap after the base getMap call and
 * carrying it as a Parcelable after the BaseParam part.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class RequestMyStreetParams extends BaseParam {
    private String userId;

    @Override
    public HashMap<String, String> getMap() {
        // The base result is ignored. userId is put into the inherited map even when null.
        super.getMap();
        map.put("userId", userId);
        return map;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RequestMyStreetParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The local field comes after the base data, in the same position the Parcel constructor
        // reads it.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
    }

    protected RequestMyStreetParams(Parcel in) {
        super(in);
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestMyStreetParams> CREATOR = new Parcelable.Creator<RequestMyStreetParams>() {
        @Override
        public RequestMyStreetParams createFromParcel(Parcel source) {
            return new RequestMyStreetParams(source);
        }

        @Override
        public RequestMyStreetParams[] newArray(int size) {
            return new RequestMyStreetParams[size];
        }
    };
}
