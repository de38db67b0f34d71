/*
 * Parcelable response that declares no fields, so its parcel form is exactly what BaseResponse
 * writes.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class GiftRecordResponse extends BaseResponse implements Parcelable {

    public GiftRecordResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GiftRecordResponse(Parcel in) {
        // The parent consumes all the parcel data, and this constructor reads nothing further.
        super(in);
    }

    public static final Creator<GiftRecordResponse> CREATOR = new Creator<GiftRecordResponse>() {
        @Override
        public GiftRecordResponse createFromParcel(Parcel source) {
            return new GiftRecordResponse(source);
        }

        @Override
        public GiftRecordResponse[] newArray(int size) {
            return new GiftRecordResponse[size];
        }
    };
}
