/*
 * A response with no fields of its own beyond the common ones. writeToParcel and the Parcel
 * constructor just pass through to the base class, and CREATOR rebuilds it from a Parcel.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class GetAdvanceCountResponse extends BaseResponse implements Parcelable {

    public GetAdvanceCountResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetAdvanceCountResponse(Parcel in) {
        // Reads exactly what super.writeToParcel wrote. Any field added here must be read after
        // this call, in the order it is written after the super call.
        super(in);
    }

    public static final Creator<GetAdvanceCountResponse> CREATOR = new Creator<GetAdvanceCountResponse>() {
        @Override
        public GetAdvanceCountResponse createFromParcel(Parcel source) {
            return new GetAdvanceCountResponse(source);
        }

        @Override
        public GetAdvanceCountResponse[] newArray(int size) {
            return new GetAdvanceCountResponse[size];
        }
    };
}
