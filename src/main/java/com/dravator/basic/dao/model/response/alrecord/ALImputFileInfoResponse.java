/*
 * Response with no fields of its own that can be sent through an Android Parcel. Only the state
 * inherited from BaseResponse is stored.
 */
package com.dravator.basic.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class ALImputFileInfoResponse extends BaseResponse implements Parcelable {

    public ALImputFileInfoResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates entirely to the parent, which must read back exactly what it writes here.
        super.writeToParcel(dest, flags);
    }

    protected ALImputFileInfoResponse(Parcel in) {
        super(in);
    }

    public static final Creator<ALImputFileInfoResponse> CREATOR = new Creator<ALImputFileInfoResponse>() {
        @Override
        public ALImputFileInfoResponse createFromParcel(Parcel source) {
            return new ALImputFileInfoResponse(source);
        }

        @Override
        public ALImputFileInfoResponse[] newArray(int size) {
            return new ALImputFileInfoResponse[size];
        }
    };
}
