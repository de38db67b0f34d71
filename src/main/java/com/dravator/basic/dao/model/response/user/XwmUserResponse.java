/*
 * Holds a reply that declares no data beyond BaseResponse, so writing and reading a Parcel are
 * left entirely to the base class. CREATOR is the entry point Android uses to recreate it.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class XwmUserResponse extends BaseResponse {

    public XwmUserResponse() {
    }

    @Override
    public int describeContents() {
        // No special contents are flagged, so this returns zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base writes anything; a field added here must be written here and read in the
        // protected constructor, in the same order.
        super.writeToParcel(dest, flags);
    }

    protected XwmUserResponse(Parcel in) {
        super(in);
    }

    /**
     * Required static factory for unparcelling; createFromParcel hands the Parcel to the protected
     * constructor.
     */
    public static final Creator<XwmUserResponse> CREATOR = new Creator<XwmUserResponse>() {
        @Override
        public XwmUserResponse createFromParcel(Parcel source) {
            return new XwmUserResponse(source);
        }

        @Override
        public XwmUserResponse[] newArray(int size) {
            return new XwmUserResponse[size];
        }
    };
}
