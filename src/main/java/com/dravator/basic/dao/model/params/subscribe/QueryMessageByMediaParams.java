/*
 * Holds a media id and an optional user id for a list request on top of BaseListParam, and makes
 * them Parcelable. The two fields are public and set directly, with no setters. getMap adds them
 * after the base entries, and the parcel carries mediaId then userId after the base state.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Letters to a media account
 */
public class QueryMessageByMediaParams extends BaseListParam implements Parcelable {

    public String mediaId;
    public String userId;

    public QueryMessageByMediaParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Always put, with a null value when mediaId is unset.
        map.put("mediaId", mediaId);
        // A user id set here replaces the stored one that the base class puts.
        if (userId != null) {
            // If userId is "9", the map's "userId" becomes "9"; if it is null, this line is
            // skipped.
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

    protected QueryMessageByMediaParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<QueryMessageByMediaParams> CREATOR = new Parcelable.Creator<QueryMessageByMediaParams>() {
        @Override
        public QueryMessageByMediaParams createFromParcel(Parcel source) {
            return new QueryMessageByMediaParams(source);
        }

        @Override
        public QueryMessageByMediaParams[] newArray(int size) {
            return new QueryMessageByMediaParams[size];
        }
    };
}
