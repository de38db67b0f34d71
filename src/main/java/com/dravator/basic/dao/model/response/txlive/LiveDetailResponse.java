/*
 * Response type with no fields beyond BaseResponse; parceling writes and reads only the superclass
 * state, in the same order on both sides.
 */
package com.dravator.basic.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class LiveDetailResponse extends BaseResponse implements Parcelable {

    public LiveDetailResponse() {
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
     * Rebuilds the object purely through BaseResponse's Parcel constructor, so it stays in step
     * with writeToParcel above.
     */
    protected LiveDetailResponse(Parcel in) {
        super(in);
    }

    /**
     * Entry point Android uses to unparcel this type; createFromParcel routes to the protected
     * constructor.
     */
    public static final Creator<LiveDetailResponse> CREATOR = new Creator<LiveDetailResponse>() {
        @Override
        public LiveDetailResponse createFromParcel(Parcel source) {
            return new LiveDetailResponse(source);
        }

        @Override
        public LiveDetailResponse[] newArray(int size) {
            return new LiveDetailResponse[size];
        }
    };
}
