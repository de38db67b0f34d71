/*
 * Holds the parameters for a list request by a code and an optional user id, on top of
 * BaseListParam, and makes them Parcelable. getMap adds code and, only when it is set, userId to
 * the base map. The parcel carries code then userId after the base state.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Media accounts of a group
 */
public class MediaItemListParams extends BaseListParam implements Parcelable {

    private String code;
    private String userId;

    public MediaItemListParams() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when unset, as a null value.
        map.put("code", code);
        // A user id set here replaces the stored one that the base class puts.
        if (userId != null) {
            // If userId is "5", the entry becomes "5"; if it is null, this put is skipped and the
            // base's entry, if any, stays.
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
        dest.writeString(this.code);
        dest.writeString(this.userId);
    }

    protected MediaItemListParams(Parcel in) {
        super(in);
        this.code = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<MediaItemListParams> CREATOR = new Parcelable.Creator<MediaItemListParams>() {
        @Override
        public MediaItemListParams createFromParcel(Parcel source) {
            return new MediaItemListParams(source);
        }

        @Override
        public MediaItemListParams[] newArray(int size) {
            return new MediaItemListParams[size];
        }
    };
}
