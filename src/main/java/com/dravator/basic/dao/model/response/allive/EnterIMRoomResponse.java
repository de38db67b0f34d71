/*
 * Parcelable response whose whole content comes from BaseResponse, since it declares no fields of
 * its own.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class EnterIMRoomResponse extends BaseResponse implements Parcelable {

    public EnterIMRoomResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Everything written here comes from the parent. A field added later must be written after
        // this call and read after super(in), in the same position.
        super.writeToParcel(dest, flags);
    }

    protected EnterIMRoomResponse(Parcel in) {
        super(in);
    }

    public static final Creator<EnterIMRoomResponse> CREATOR = new Creator<EnterIMRoomResponse>() {
        @Override
        public EnterIMRoomResponse createFromParcel(Parcel source) {
            return new EnterIMRoomResponse(source);
        }

        @Override
        public EnterIMRoomResponse[] newArray(int size) {
            return new EnterIMRoomResponse[size];
        }
    };
}
