/*
 * Carries the four strings for a cancel request: promoter, acceptor, invitation and type. getMap
 * puts them into the inherited map after super.getMap(). The type can be set directly or through
 * setTypeIsPk, which picks one of two fixed codes. Parceling keeps the four strings in declaration
 * order after the superclass state.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PKCancelParams extends BaseParam {
    private String promoterId, acceptorId, invitationId, type;

    public String getAcceptorId() {
        return acceptorId;
    }

    public String getInvitationId() {
        return invitationId;
    }

    /**
     * Returns the inherited map field, not a copy. Any id left unset, including type, is stored as
     * a null value.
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
     * true stores "pk" and false stores "yl". It overwrites whatever setType stored earlier, and
     * the last of the two setters called wins.
     */
    public void setTypeIsPk(boolean isPk) {
        this.type = isPk ? "pk" : "yl";
    }

    public PKCancelParams() {
    }

    public static final Creator<PKCancelParams> CREATOR = new Creator<PKCancelParams>() {
        @Override
        public PKCancelParams createFromParcel(Parcel source) {
            return new PKCancelParams(source);
        }

        @Override
        public PKCancelParams[] newArray(int size) {
            return new PKCancelParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes promoterId, acceptorId, invitationId, type in that order, the same order the
     * constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.promoterId);
        dest.writeString(this.acceptorId);
        dest.writeString(this.invitationId);
        dest.writeString(this.type);
    }

    /**
     * Any reordering here must be repeated in writeToParcel, or the ids end up in the wrong
     * fields.
     */
    protected PKCancelParams(Parcel in) {
        super(in);
        this.promoterId = in.readString();
        this.acceptorId = in.readString();
        this.invitationId = in.readString();
        this.type = in.readString();
    }
}
