package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SignOutParams extends BaseParam {
    private String mediaId;
    private String invitationId;
    private String type;

    public String getInvitationId() {
        return invitationId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("invitationId", invitationId);
        map.put("type", type);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getType() {
        return type;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Stores any string as given, with no check that it is "pk" or "yl".
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * true gives "pk" and false gives "yl", replacing whatever setType stored.
     */
    public void setTypeIsPk(boolean isPk) {
        this.type = isPk ? "pk" : "yl";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order after the base fields is mediaId, invitationId, type, and the Parcel
        // constructor reads them in that order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.invitationId);
        dest.writeString(this.type);
    }

    public SignOutParams() {
    }

    protected SignOutParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.invitationId = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<SignOutParams> CREATOR = new Parcelable.Creator<SignOutParams>() {
        @Override
        public SignOutParams createFromParcel(Parcel source) {
            return new SignOutParams(source);
        }

        @Override
        public SignOutParams[] newArray(int size) {
            return new SignOutParams[size];
        }
    };
}
