/*
 * Response that adds nothing to BaseResponse; its parcel form is exactly the superclass state,
 * written and read through super.
 */
package com.dravator.basic.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class UserImInfoResponse extends BaseResponse implements Parcelable {

    public UserImInfoResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No extra data follows the base state, so the Parcel constructor has nothing of its own
        // to read.
        super.writeToParcel(dest, flags);
    }

    protected UserImInfoResponse(Parcel in) {
        super(in);
    }

    /**
     * Android finds this CREATOR by name when unparceling; newArray lets typed arrays of the class
     * be built.
     */
    public static final Creator<UserImInfoResponse> CREATOR = new Creator<UserImInfoResponse>() {
        @Override
        public UserImInfoResponse createFromParcel(Parcel source) {
            return new UserImInfoResponse(source);
        }

        @Override
        public UserImInfoResponse[] newArray(int size) {
            return new UserImInfoResponse[size];
        }
    };
}
