package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SendInviteParams extends BaseParam {
    private String mediaId;
    private String invitedId;
    /**
     * Holds "pk" or "yl" when set by setTypeIsPk; it stays null until that call or a parcel read
     * fills it.
     */
    private String type;

    public String getInvitedId() {
        return invitedId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("invitedId", invitedId);
        // If neither setTypeIsPk nor a parcel read has filled type, it is sent as a null value.
        map.put("type", type);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getType() {
        return type;
    }

    public void setInvitedId(String invitedId) {
        this.invitedId = invitedId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Maps the flag to a fixed string: true gives "pk" and false gives "yl".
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
        super.writeToParcel(dest, flags);
        // The order after the base fields is mediaId, invitedId, type, and the Parcel constructor
        // reads them in exactly this order.
        dest.writeString(this.mediaId);
        dest.writeString(this.invitedId);
        dest.writeString(this.type);
    }

    public SendInviteParams() {
    }

    protected SendInviteParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.invitedId = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<SendInviteParams> CREATOR = new Parcelable.Creator<SendInviteParams>() {
        @Override
        public SendInviteParams createFromParcel(Parcel source) {
            return new SendInviteParams(source);
        }

        @Override
        public SendInviteParams[] newArray(int size) {
            return new SendInviteParams[size];
        }
    };
}
