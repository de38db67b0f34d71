/*
 * Carries one invite code for a request map or a Parcel. getMap adds it under "inviteCode" after
 * the base entries. writeToParcel writes it after the base fields, where the Parcel constructor
 * reads it back.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Invite code
 */
public class SetInviteCodeParams extends BaseParam implements Parcelable {

    /**
     * Stored and sent unchanged; it is null until set and is then put as a null value.
     */
    private String inviteCode;

    public SetInviteCodeParams() {
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base entries go in first; the invite code is then added to the same map.
        super.getMap();
        map.put("inviteCode", inviteCode);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.inviteCode);
    }

    protected SetInviteCodeParams(Parcel in) {
        super(in);
        // Must come after super(in), since the code sits after the base fields in the Parcel.
        this.inviteCode = in.readString();
    }

    public static final Parcelable.Creator<SetInviteCodeParams> CREATOR = new Parcelable.Creator<SetInviteCodeParams>() {
        @Override
        public SetInviteCodeParams createFromParcel(Parcel source) {
            return new SetInviteCodeParams(source);
        }

        @Override
        public SetInviteCodeParams[] newArray(int size) {
            return new SetInviteCodeParams[size];
        }
    };
}
