/*
 * Holds the user and community identifiers for cancelling a community follow and hands them on in
 * two forms: as a string map through getMap for a request, and as a Parcelable for passing between
 * Android components. getMap runs the base getMap first and then adds this class's two keys.
 * writeToParcel and the Parcel constructor likewise handle the BaseParam part before the local
 * fields.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CancelFollowCommunityParams extends BaseParam {
    private String communityId;
    private String userId;

    public String getCommunityId() {
        return communityId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call's return value is ignored; the keys go into the inherited map field, which
        // is what gets returned. Both keys are put even when a field is null, because HashMap
        // accepts null values.
        super.getMap();
        map.put("userId", userId);
        map.put("communityId", communityId);
        return map;
    }

    public String getUserId() {
        return userId;
    }

    public void setCommunityId(String communityIds) {
        this.communityId = communityIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public CancelFollowCommunityParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order userId, then communityId, must match the reads in the Parcel constructor, or
        // the two values come back swapped.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.communityId);
    }

    protected CancelFollowCommunityParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.communityId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CancelFollowCommunityParams> CREATOR = new Parcelable.Creator<CancelFollowCommunityParams>() {
        @Override
        public CancelFollowCommunityParams createFromParcel(Parcel source) {
            return new CancelFollowCommunityParams(source);
        }

        @Override
        public CancelFollowCommunityParams[] newArray(int size) {
            return new CancelFollowCommunityParams[size];
        }
    };
}
