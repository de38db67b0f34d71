/*
 * Parameters that name a live session and a user. They are merged into the base request map and
 * carried through a Parcel in the order liveId, userId.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class DoAdvanceParams extends BaseParam {
    private String liveId;
    private String userId;

    public String getLiveId() {
        return liveId;
    }

    /**
     * The return value of super.getMap() is stored back into the inherited map field before liveId
     * and userId are added. The userId sent is whatever was set, with no fallback to the signed-in
     * user.
     */
    @Override
    public HashMap<String, String> getMap() {
        map = super.getMap();
        map.put("liveId", liveId);
        map.put("userId", userId);
        return map;
    }

    public String getUserId() {
        return userId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public DoAdvanceParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads liveId before userId, so swapping these writes would swap the
     * two values on restore.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
        dest.writeString(this.userId);
    }

    protected DoAdvanceParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<DoAdvanceParams> CREATOR = new Parcelable.Creator<DoAdvanceParams>() {
        @Override
        public DoAdvanceParams createFromParcel(Parcel source) {
            return new DoAdvanceParams(source);
        }

        @Override
        public DoAdvanceParams[] newArray(int size) {
            return new DoAdvanceParams[size];
        }
    };
}
