/*
 * Builds a request from a media id and an optional user id, as map entries and as Parcel data.
 * getMap calls the base getMap so the inherited map holds the common entries, then puts mediaId
 * and, when set, userId over them. After the base state, both fields are written to the Parcel and
 * read back in the same order, and CREATOR depends on that order to rebuild an instance.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Follow or unfollow a media account
 */
public class FollowMediaParams extends BaseParam implements Parcelable {

    public String mediaId;
    public String userId;

    public FollowMediaParams() {
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMediaId() {
        return mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put without a null check, unlike userId, so an unset media id still appears as a key
        // with a null value.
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

    protected FollowMediaParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<FollowMediaParams> CREATOR = new Parcelable.Creator<FollowMediaParams>() {
        @Override
        public FollowMediaParams createFromParcel(Parcel source) {
            return new FollowMediaParams(source);
        }

        @Override
        public FollowMediaParams[] newArray(int size) {
            return new FollowMediaParams[size];
        }
    };
}
