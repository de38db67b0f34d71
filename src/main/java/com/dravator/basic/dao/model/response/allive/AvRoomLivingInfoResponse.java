/*
 * Adds no state to BaseResponse and only forwards Parcel writes and reads to it, which gives the
 * response its own type and CREATOR.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class AvRoomLivingInfoResponse extends BaseResponse implements Parcelable {

    public AvRoomLivingInfoResponse() {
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
     * Must stay in step with writeToParcel; both currently handle base-class state only.
     */
    protected AvRoomLivingInfoResponse(Parcel in) {
        super(in);
    }

    public static final Creator<AvRoomLivingInfoResponse> CREATOR = new Creator<AvRoomLivingInfoResponse>() {
        @Override
        public AvRoomLivingInfoResponse createFromParcel(Parcel source) {
            return new AvRoomLivingInfoResponse(source);
        }

        @Override
        public AvRoomLivingInfoResponse[] newArray(int size) {
            return new AvRoomLivingInfoResponse[size];
        }
    };
}
