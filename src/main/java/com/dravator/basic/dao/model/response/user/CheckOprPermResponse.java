/*
 * Response with no fields of its own; writeToParcel and the Parcel constructor only forward to
 * BaseResponse.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class CheckOprPermResponse extends BaseResponse {

    public CheckOprPermResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing follows the base state, in step with the constructor below.
        super.writeToParcel(dest, flags);
    }

    protected CheckOprPermResponse(Parcel in) {
        super(in);
    }

    /**
     * Static Creator required for unparceling; createFromParcel calls the protected constructor.
     */
    public static final Creator<CheckOprPermResponse> CREATOR = new Creator<CheckOprPermResponse>() {
        @Override
        public CheckOprPermResponse createFromParcel(Parcel source) {
            return new CheckOprPermResponse(source);
        }

        @Override
        public CheckOprPermResponse[] newArray(int size) {
            return new CheckOprPermResponse[size];
        }
    };
}
