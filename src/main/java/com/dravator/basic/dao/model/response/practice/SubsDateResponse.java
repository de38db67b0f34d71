/*
 * Pairs a reservationDate with a reservationResult, both kept as strings, on top of BaseResponse,
 * and makes the pair Parcelable for MySubsDateResponse's typed list.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class SubsDateResponse extends BaseResponse implements Parcelable {
    private String reservationDate;
    private String reservationResult;

    public SubsDateResponse() {
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public String getReservationResult() {
        return reservationResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first, then the date, then the result. The Parcel constructor
        // follows the same sequence after super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.reservationDate);
        dest.writeString(this.reservationResult);
    }

    protected SubsDateResponse(Parcel in) {
        super(in);
        // Neither string is parsed here, so a null or malformed date passes through unchanged.
        this.reservationDate = in.readString();
        this.reservationResult = in.readString();
    }

    public static final Creator<SubsDateResponse> CREATOR = new Creator<SubsDateResponse>() {
        @Override
        public SubsDateResponse createFromParcel(Parcel source) {
            return new SubsDateResponse(source);
        }

        @Override
        public SubsDateResponse[] newArray(int size) {
            return new SubsDateResponse[size];
        }
    };
}
