/*
 * Extends BaseResponse with one timestamp string and parcels it after the superclass data.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class TimeStampResult extends BaseResponse {

    /**
     * Nothing here parses the value; it is stored and parceled as a plain string.
     */
    private String timestamp;

    public TimeStampResult() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.timestamp);
    }

    /**
     * super(in) runs first to consume the base fields, and then the single string follows.
     */
    protected TimeStampResult(Parcel in) {
        super(in);
        this.timestamp = in.readString();
    }

    public static final Creator<TimeStampResult> CREATOR = new Creator<TimeStampResult>() {
        @Override
        public TimeStampResult createFromParcel(Parcel source) {
            return new TimeStampResult(source);
        }

        @Override
        public TimeStampResult[] newArray(int size) {
            return new TimeStampResult[size];
        }
    };
}
