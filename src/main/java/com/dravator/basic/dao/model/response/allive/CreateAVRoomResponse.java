/*
 * Adds no state to BaseResponse. Its Parcelable methods forward to the base class, so the response
 * can be parceled and rebuilt as this type.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class CreateAVRoomResponse extends BaseResponse implements Parcelable {

    public CreateAVRoomResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only what BaseResponse wrote, matching writeToParcel, which adds nothing after the
     * base state.
     */
    protected CreateAVRoomResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CreateAVRoomResponse> CREATOR = new Creator<CreateAVRoomResponse>() {
        @Override
        public CreateAVRoomResponse createFromParcel(Parcel source) {
            return new CreateAVRoomResponse(source);
        }

        @Override
        public CreateAVRoomResponse[] newArray(int size) {
            return new CreateAVRoomResponse[size];
        }
    };
}
