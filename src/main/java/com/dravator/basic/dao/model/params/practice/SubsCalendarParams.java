/*
 * Collects the data of a practice-base reservation as strings: base, institute, reservation id,
 * date, number of people joining, and the contact's name and phone. getMap adds all seven to the
 * inherited map under their field names. The parcel pair writes and reads them in one fixed order
 * after the parent's state. Each field has its own setter, and nothing checks that any of them is
 * filled before getMap is called.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Reservation of a practice base
 */
public class SubsCalendarParams extends BaseParam implements Parcelable {

    private String baseId;
    private String instituteId;
    private String reservationId;
    private String praDate;
    /**
     * Kept as a string, so getMap passes it through unchanged, for example "3". No number check
     * happens here.
     */
    private String joinCount;
    private String reservationName;
    private String reservationPhone;

    public SubsCalendarParams() {
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setPraDate(String praDate) {
        this.praDate = praDate;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public void setReservationName(String reservationName) {
        this.reservationName = reservationName;
    }

    public void setReservationPhone(String reservationPhone) {
        this.reservationPhone = reservationPhone;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Every key is put even when its field is still null, so after this call the map holds all
        // seven keys alongside whatever the parent put.
        super.getMap();
        map.put("baseId", baseId);
        map.put("instituteId", instituteId);
        map.put("reservationId", reservationId);
        map.put("praDate", praDate);
        map.put("joinCount", joinCount);
        map.put("reservationName", reservationName);
        map.put("reservationPhone", reservationPhone);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.baseId);
        dest.writeString(this.instituteId);
        dest.writeString(this.reservationId);
        dest.writeString(this.praDate);
        dest.writeString(this.joinCount);
        dest.writeString(this.reservationName);
        dest.writeString(this.reservationPhone);
    }

    protected SubsCalendarParams(Parcel in) {
        // The seven strings follow the parent's fields in the order writeToParcel uses: baseId,
        // instituteId, reservationId, praDate, joinCount, reservationName, reservationPhone.
        // Swapping two writes without swapping the matching reads silently mixes up their values.
        super(in);
        this.baseId = in.readString();
        this.instituteId = in.readString();
        this.reservationId = in.readString();
        this.praDate = in.readString();
        this.joinCount = in.readString();
        this.reservationName = in.readString();
        this.reservationPhone = in.readString();
    }

    public static final Parcelable.Creator<SubsCalendarParams> CREATOR = new Parcelable.Creator<SubsCalendarParams>() {
        @Override
        public SubsCalendarParams createFromParcel(Parcel source) {
            return new SubsCalendarParams(source);
        }

        @Override
        public SubsCalendarParams[] newArray(int size) {
            return new SubsCalendarParams[size];
        }
    };
}
