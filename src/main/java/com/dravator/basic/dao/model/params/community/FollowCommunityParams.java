/*
 * Carries the user id and community ids for a follow request, turning them into a request map or
 * passing them between components as a Parcelable. getMap runs the base getMap first and then adds
 * the local keys. The parcel methods handle the BaseParam part before userId and communityIds.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class FollowCommunityParams extends BaseParam {
    private String userId;
    /**
     * Held as one string; this class does not split it.
     */
    private String communityIds;

    public String getCommunityIds() {
        return communityIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // userId is optional: it is omitted when null or "". communityIds is always put, even as
        // null. For example, userId "" with communityIds "3" yields only communityIds=3.
        if (!TextUtils.isEmpty(userId))
            map.put("userId", userId);
        map.put("communityIds", communityIds);
        return map;
    }

    public String getUserId() {
        return userId;
    }

    public void setCommunityIds(String communityIds) {
        this.communityIds = communityIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public FollowCommunityParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // userId is written even when empty. The order userId, then communityIds, matches the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.communityIds);
    }

    protected FollowCommunityParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.communityIds = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FollowCommunityParams> CREATOR = new Parcelable.Creator<FollowCommunityParams>() {
        @Override
        public FollowCommunityParams createFromParcel(Parcel source) {
            return new FollowCommunityParams(source);
        }

        @Override
        public FollowCommunityParams[] newArray(int size) {
            return new FollowCommunityParams[size];
        }
    };
}
