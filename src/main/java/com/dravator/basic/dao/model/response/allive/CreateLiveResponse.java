/*
 * Response that adds no fields to BaseResponse, so writing it to an Android Parcel and reading it
 * back carries only the parent's state.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class CreateLiveResponse extends BaseResponse implements Parcelable {

    public CreateLiveResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the parent's state is written, and the protected Parcel constructor reads it back
        // through super(in) in the same order.
        super.writeToParcel(dest, flags);
    }

    protected CreateLiveResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CreateLiveResponse> CREATOR = new Creator<CreateLiveResponse>() {
        @Override
        public CreateLiveResponse createFromParcel(Parcel source) {
            return new CreateLiveResponse(source);
        }

        @Override
        public CreateLiveResponse[] newArray(int size) {
            return new CreateLiveResponse[size];
        }
    };
}
