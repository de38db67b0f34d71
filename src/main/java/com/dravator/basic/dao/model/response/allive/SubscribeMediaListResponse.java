/*
 * Parcelable response that declares no fields. Its parcel contents are only the BaseResponse
 * state, written by the parent and read back by super(in).
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class SubscribeMediaListResponse extends BaseResponse implements Parcelable {

    public SubscribeMediaListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes all the state. New fields belong after this call and after super(in),
        // in matching order.
        super.writeToParcel(dest, flags);
    }

    protected SubscribeMediaListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<SubscribeMediaListResponse> CREATOR = new Creator<SubscribeMediaListResponse>() {
        @Override
        public SubscribeMediaListResponse createFromParcel(Parcel source) {
            return new SubscribeMediaListResponse(source);
        }

        @Override
        public SubscribeMediaListResponse[] newArray(int size) {
            return new SubscribeMediaListResponse[size];
        }
    };
}
