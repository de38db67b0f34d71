/*
 * Adds no fields to the common response. Its parcel holds only what the base class writes, and the
 * Parcel constructor hands the whole Parcel to super so both sides stay matched.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class DoAdvanceResult extends BaseResponse implements Parcelable {

    public DoAdvanceResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Removing this while keeping super(in) would make the constructor read base fields that
        // were never written.
        super.writeToParcel(dest, flags);
    }

    protected DoAdvanceResult(Parcel in) {
        super(in);
    }

    public static final Creator<DoAdvanceResult> CREATOR = new Creator<DoAdvanceResult>() {
        @Override
        public DoAdvanceResult createFromParcel(Parcel source) {
            return new DoAdvanceResult(source);
        }

        @Override
        public DoAdvanceResult[] newArray(int size) {
            return new DoAdvanceResult[size];
        }
    };
}
