/*
 * Pairs an invite code with a user id. getMap adds both to the inherited map after the parent's
 * entries, and writeToParcel appends them in the order the Parcel constructor reads them.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetInviteInfoParams extends BaseParam {
    private String inviteCode;
    private String userId;
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both values go in unconditionally, so a missing invite code or user id appears as a null
        // value under its key.
        map.put("inviteCode", inviteCode);
        map.put("userId", userId);

        return map;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public GetInviteInfoParams() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.inviteCode);
        dest.writeString(this.userId);
    }

    protected GetInviteInfoParams(Parcel in) {
        super(in);
        this.inviteCode = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to recreate the object from a Parcel. It delegates to the protected
     * constructor, which reads inviteCode and then userId.
     */
    public static final Parcelable.Creator<GetInviteInfoParams> CREATOR = new Parcelable.Creator<GetInviteInfoParams>() {
        @Override
        public GetInviteInfoParams createFromParcel(Parcel in) {
            return new GetInviteInfoParams(in);
        }

        @Override
        public GetInviteInfoParams[] newArray(int size) {
            return new GetInviteInfoParams[size];
        }
    };
}
