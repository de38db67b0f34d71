/*
 * Identifies one reservation for a detail request. Its id is added as "reservationId" to the
 * inherited map and parceled after the parent's state.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Detail of a reservation
 */
public class SubsDetailsParams extends BaseParam implements Parcelable {

    /**
     * Null until setReservationId is called, in which case getMap puts a null value under the key.
     */
    private String reservationId;

    public SubsDetailsParams() {
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("reservationId", reservationId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.reservationId);
    }

    protected SubsDetailsParams(Parcel in) {
        // Mirrors writeToParcel: parent fields first, then the reservation id.
        super(in);
        this.reservationId = in.readString();
    }

    /**
     * Android looks this up by name when unparceling; newArray just allocates a typed array of the
     * given size.
     */
    public static final Parcelable.Creator<SubsDetailsParams> CREATOR = new Parcelable.Creator<SubsDetailsParams>() {
        @Override
        public SubsDetailsParams createFromParcel(Parcel source) {
            return new SubsDetailsParams(source);
        }

        @Override
        public SubsDetailsParams[] newArray(int size) {
            return new SubsDetailsParams[size];
        }
    };
}
