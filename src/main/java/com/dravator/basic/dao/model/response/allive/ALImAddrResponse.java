/*
 * Adds no fields to BaseResponse. Its Parcelable methods only pass through to the base class,
 * giving the response its own type and CREATOR.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class ALImAddrResponse extends BaseResponse implements Parcelable {

    public ALImAddrResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ALImAddrResponse(Parcel in) {
        super(in);
    }

    /**
     * Without this field, unparceling could not produce this subclass. newArray only allocates the
     * typed array that the Parcelable contract asks for.
     */
    public static final Creator<ALImAddrResponse> CREATOR = new Creator<ALImAddrResponse>() {
        @Override
        public ALImAddrResponse createFromParcel(Parcel source) {
            return new ALImAddrResponse(source);
        }

        @Override
        public ALImAddrResponse[] newArray(int size) {
            return new ALImAddrResponse[size];
        }
    };
}
