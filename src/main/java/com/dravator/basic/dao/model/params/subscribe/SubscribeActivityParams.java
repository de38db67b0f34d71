/*
 * Gathers a content id, a media id and an optional user id for a subscribe request, and exposes
 * them through getMap and a Parcel. getMap puts contentId and mediaId after the base entries. It
 * adds userId only when one was set, so a null userId leaves any existing "userId" entry in the
 * map untouched.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Subscribes an activity
 */
public class SubscribeActivityParams extends BaseParam implements Parcelable {

    private String contentId;
    private String mediaId;
    /**
     * Null means no override; a value set here goes into the map under "userId".
     */
    private String userId;

    public SubscribeActivityParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        // Unlike userId, a null mediaId is still put, as a null value.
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
        dest.writeString(this.contentId);
        dest.writeString(this.mediaId);
        // userId is parceled even when null, so the round trip keeps the choice of overriding or
        // not.
        dest.writeString(this.userId);
    }

    protected SubscribeActivityParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.mediaId = in.readString();
        // Read in the same order as written, after the base fields.
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<SubscribeActivityParams> CREATOR = new Parcelable.Creator<SubscribeActivityParams>() {
        @Override
        public SubscribeActivityParams createFromParcel(Parcel source) {
            return new SubscribeActivityParams(source);
        }

        @Override
        public SubscribeActivityParams[] newArray(int size) {
            return new SubscribeActivityParams[size];
        }
    };
}
