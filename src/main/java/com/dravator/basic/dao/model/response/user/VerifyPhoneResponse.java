/*
 * Holds the phone-verification reply, which adds no fields to BaseResponse and so parcels exactly
 * as its base does. CREATOR rebuilds an instance from a Parcel through the protected constructor.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class VerifyPhoneResponse extends BaseResponse {

    public VerifyPhoneResponse() {
    }

    @Override
    public int describeContents() {
        // Zero means no special contents, such as file descriptors, are flagged for this object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With no fields of its own, only the base's data is written, in the order the base
        // constructor reads it back.
        super.writeToParcel(dest, flags);
    }

    protected VerifyPhoneResponse(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this public static CREATOR to unparcel the type; newArray returns an array
     * of the given size with every slot null.
     */
    public static final Creator<VerifyPhoneResponse> CREATOR = new Creator<VerifyPhoneResponse>() {
        @Override
        public VerifyPhoneResponse createFromParcel(Parcel source) {
            return new VerifyPhoneResponse(source);
        }

        @Override
        public VerifyPhoneResponse[] newArray(int size) {
            return new VerifyPhoneResponse[size];
        }
    };
}
