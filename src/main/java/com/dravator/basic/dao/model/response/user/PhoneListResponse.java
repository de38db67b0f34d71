/*
 * Adds no fields to BaseResponse. writeToParcel and the Parcel constructor just defer to the
 * superclass, and CREATOR rebuilds it as a PhoneListResponse so the type survives a trip through a
 * Parcel.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class PhoneListResponse extends BaseResponse {

    public PhoneListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added later must be written after this call and read after super(in).
        super.writeToParcel(dest, flags);
    }

    protected PhoneListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<PhoneListResponse> CREATOR = new Creator<PhoneListResponse>() {
        @Override
        public PhoneListResponse createFromParcel(Parcel source) {
            return new PhoneListResponse(source);
        }

        @Override
        public PhoneListResponse[] newArray(int size) {
            return new PhoneListResponse[size];
        }
    };
}
