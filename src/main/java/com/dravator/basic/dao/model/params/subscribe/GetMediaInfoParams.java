/*
 * Builds a lookup by media id. getMap starts from the map the base getMap fills, adds mediaId
 * every time and adds userId only when it is set. The Parcel pair carries both fields after the
 * base state, in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Media account by id
 */
public class GetMediaInfoParams extends BaseParam implements Parcelable {

    public String mediaId;
    public String userId;

    public GetMediaInfoParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when null, so the key is present with a null value; only userId is guarded.
        map.put("mediaId", mediaId);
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
        dest.writeString(this.mediaId);
        dest.writeString(this.userId);
    }

    protected GetMediaInfoParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.userId = in.readString();
    }

    /**
     * Public, static and named CREATOR because Android's Parcel machinery finds it by that name;
     * newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<GetMediaInfoParams> CREATOR = new Parcelable.Creator<GetMediaInfoParams>() {
        @Override
        public GetMediaInfoParams createFromParcel(Parcel source) {
            return new GetMediaInfoParams(source);
        }

        @Override
        public GetMediaInfoParams[] newArray(int size) {
            return new GetMediaInfoParams[size];
        }
    };
}
