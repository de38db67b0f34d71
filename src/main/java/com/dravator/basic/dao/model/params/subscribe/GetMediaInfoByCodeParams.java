/*
 * Builds a lookup by media code, with an optional user id, as request map entries and Parcel data.
 * getMap lets the base getMap fill the inherited map, then puts mediaCode without a check and
 * userId only when it is non-null. writeToParcel and the protected constructor keep the base state
 * first, then mediaCode, then userId.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Media account by code
 */
public class GetMediaInfoByCodeParams extends BaseParam implements Parcelable {

    /**
     * These public fields have no setters; assign them before calling getMap.
     */
    public String mediaCode;
    public String userId;

    public GetMediaInfoByCodeParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaCode", mediaCode);
        // A user id set here replaces the stored one that the base class puts.
        if (userId != null) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaCode);
        // A null userId is written as a null string and read back as null, which keeps the getMap
        // guard intact.
        dest.writeString(this.userId);
    }

    protected GetMediaInfoByCodeParams(Parcel in) {
        super(in);
        this.mediaCode = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<GetMediaInfoByCodeParams> CREATOR = new Parcelable.Creator<GetMediaInfoByCodeParams>() {
        @Override
        public GetMediaInfoByCodeParams createFromParcel(Parcel source) {
            return new GetMediaInfoByCodeParams(source);
        }

        @Override
        public GetMediaInfoByCodeParams[] newArray(int size) {
            return new GetMediaInfoByCodeParams[size];
        }
    };
}
