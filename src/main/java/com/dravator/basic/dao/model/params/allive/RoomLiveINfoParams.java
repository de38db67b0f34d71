package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class RoomLiveINfoParams extends BaseParam {
    private String livingType;
    private String invitationId;

    public String getInvitationId() {
        return invitationId;
    }

    public String getLivingType() {
        return livingType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Values go in unchanged; a field never set is put as a null value rather than skipped.
        map.put("livingType", livingType);
        map.put("invitationId", invitationId);
        return map;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public void setLivingType(String livingType) {
        this.livingType = livingType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // livingType is written before invitationId, and the Parcel constructor reads them in that
        // order; swapping the order on one side would swap the two values on the receiving end.
        super.writeToParcel(dest, flags);
        dest.writeString(this.livingType);
        dest.writeString(this.invitationId);
    }

    public RoomLiveINfoParams() {
    }

    protected RoomLiveINfoParams(Parcel in) {
        super(in);
        this.livingType = in.readString();
        this.invitationId = in.readString();
    }

    /**
     * This public static CREATOR lets Android recreate the object from a parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<RoomLiveINfoParams> CREATOR = new Parcelable.Creator<RoomLiveINfoParams>() {
        @Override
        public RoomLiveINfoParams createFromParcel(Parcel source) {
            return new RoomLiveINfoParams(source);
        }

        @Override
        public RoomLiveINfoParams[] newArray(int size) {
            return new RoomLiveINfoParams[size];
        }
    };
}
