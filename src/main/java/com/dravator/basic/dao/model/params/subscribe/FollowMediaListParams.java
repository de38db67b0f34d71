/*
 * Builds the request map for a list query tied to a user and carries the same state through an
 * Android Parcel. getMap lets BaseListParam fill the inherited map first and then adds to it, so
 * any entry put here replaces a base entry with the same key. writeToParcel and the Parcel
 * constructor form a pair: base state comes first through super, then userId, read back in that
 * exact order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Media accounts followed by a user
 */
public class FollowMediaListParams extends BaseListParam implements Parcelable {

    /**
     * Optional and set only through setUserId; it is parceled even when null, and readString gives
     * null back.
     */
    private String userId;

    public FollowMediaListParams() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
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
        dest.writeString(this.userId);
    }

    protected FollowMediaListParams(Parcel in) {
        super(in);
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<FollowMediaListParams> CREATOR = new Parcelable.Creator<FollowMediaListParams>() {
        @Override
        public FollowMediaListParams createFromParcel(Parcel source) {
            return new FollowMediaListParams(source);
        }

        @Override
        public FollowMediaListParams[] newArray(int size) {
            return new FollowMediaListParams[size];
        }
    };
}
