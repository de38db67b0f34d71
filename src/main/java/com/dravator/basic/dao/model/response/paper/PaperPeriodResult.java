/*
 * Adds no fields to BaseResponse. It supplies only the Parcelable methods, so the base data can be
 * parceled and rebuilt as this concrete type.
 */
package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class PaperPeriodResult extends BaseResponse implements Parcelable {

    public PaperPeriodResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates entirely to the superclass, so the parcel holds only the base section.
        super.writeToParcel(dest, flags);
    }

    protected PaperPeriodResult(Parcel in) {
        super(in);
    }

    /**
     * Lets Android rebuild a PaperPeriodResult rather than the base type.
     */
    public static final Creator<PaperPeriodResult> CREATOR = new Creator<PaperPeriodResult>() {
        @Override
        public PaperPeriodResult createFromParcel(Parcel source) {
            return new PaperPeriodResult(source);
        }

        @Override
        public PaperPeriodResult[] newArray(int size) {
            return new PaperPeriodResult[size];
        }
    };
}
