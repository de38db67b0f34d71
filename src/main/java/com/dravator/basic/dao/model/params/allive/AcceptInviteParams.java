/*
 * Carries the promoter id, acceptor id, invitation id and type string for accepting an invitation.
 * getMap sends all four unchanged after the base entries. writeToParcel and the Parcel constructor
 * move them in the order promoter, acceptor, invitation, type.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AcceptInviteParams extends BaseParam {
    private String promoterId;//发起者ID
    private String acceptorId;//接受邀请者ID
    private String invitationId;//邀请ID
    private String type;//yl 娱乐   pk  pk

    public AcceptInviteParams() {
    }

    public String getAcceptorId() {
        return acceptorId;
    }

    public String getInvitationId() {
        return invitationId;
    }

    /**
     * No value is checked or defaulted here; nulls go into the map as null.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("promoterId", promoterId);
        map.put("acceptorId", acceptorId);
        map.put("invitationId", invitationId);
        map.put("type", type);
        return map;
    }

    public String getPromoterId() {
        return promoterId;
    }

    public String getType() {
        return type;
    }

    public void setAcceptorId(String acceptorId) {
        this.acceptorId = acceptorId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public void setPromoterId(String promoterId) {
        this.promoterId = promoterId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Maps a boolean onto the two type strings: true gives "pk" and false gives "yl". setType can
     * store any other string, which getMap sends unchanged.
     */
    public void setTypeIsPk(boolean isPk) {
        this.type = isPk ? "pk" : "yl";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.promoterId);
        dest.writeString(this.acceptorId);
        dest.writeString(this.invitationId);
        dest.writeString(this.type);
    }

    /**
     * All four fields are strings, so reading them in a different order than writeToParcel would
     * silently swap ids.
     */
    protected AcceptInviteParams(Parcel in) {
        super(in);
        this.promoterId = in.readString();
        this.acceptorId = in.readString();
        this.invitationId = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<AcceptInviteParams> CREATOR = new Parcelable.Creator<AcceptInviteParams>() {
        @Override
        public AcceptInviteParams createFromParcel(Parcel source) {
            return new AcceptInviteParams(source);
        }

        @Override
        public AcceptInviteParams[] newArray(int size) {
            return new AcceptInviteParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
