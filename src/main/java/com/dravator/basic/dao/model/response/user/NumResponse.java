/*
 * Adds no fields to BaseResponse. Its Parcel methods only pass through to the superclass, so the
 * parcel holds just the base fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class NumResponse extends BaseResponse {

    public NumResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected NumResponse(Parcel in) {
        super(in);
    }

    public static final Creator<NumResponse> CREATOR = new Creator<NumResponse>() {
        @Override
        public NumResponse createFromParcel(Parcel source) {
            // Because createFromParcel builds this subclass, the rebuilt object keeps its
            // NumResponse type.
            return new NumResponse(source);
        }

        @Override
        public NumResponse[] newArray(int size) {
            return new NumResponse[size];
        }
    };
}
