/*
 * Parcelable response that declares no fields, so both writeToParcel and the Parcel constructor
 * simply defer to BaseResponse.
 */
package com.dravator.basic.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class TxLiveListResponse extends BaseResponse implements Parcelable {

    public TxLiveListResponse() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected TxLiveListResponse(Parcel in) {
        super(in);
    }

    /**
     * Required static Creator; createFromParcel hands the parcel to the protected constructor,
     * which reads only the superclass part.
     */
    public static final Creator<TxLiveListResponse> CREATOR = new Creator<TxLiveListResponse>() {
        @Override
        public TxLiveListResponse createFromParcel(Parcel source) {
            return new TxLiveListResponse(source);
        }

        @Override
        public TxLiveListResponse[] newArray(int size) {
            return new TxLiveListResponse[size];
        }
    };
}
