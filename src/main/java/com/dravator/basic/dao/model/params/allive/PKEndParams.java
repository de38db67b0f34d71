/*
 * Pairs a mediaId with an invitationId for a request. getMap writes both into the superclass map,
 * and parceling sends them in that order after the superclass state.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PKEndParams extends BaseParam {
    private String mediaId, invitationId;

    public String getInvitationId() {
        return invitationId;
    }

    /**
     * Calls super.getMap() so the inherited map is prepared, then adds both ids and returns that
     * same field. Unset ids appear as null values.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("invitationId", invitationId);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public PKEndParams() {
    }

    public static final Creator<PKEndParams> CREATOR = new Creator<PKEndParams>() {
        @Override
        public PKEndParams createFromParcel(Parcel source) {
            return new PKEndParams(source);
        }

        @Override
        public PKEndParams[] newArray(int size) {
            return new PKEndParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * mediaId goes first and invitationId second; the constructor reads them back in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.invitationId);
    }

    /**
     * Superclass data is read first, as it was written first. Only then come the two ids.
     */
    protected PKEndParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.invitationId = in.readString();
    }
}
