/*
 * Carries a single runType string on top of the common BaseResponse fields and parcels it after
 * them.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class RunTypeJsonResponse extends BaseResponse implements Parcelable {
    private String runType;

    public RunTypeJsonResponse() {
    }

    public String getRunType() {
        return runType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null runType is written as a null marker and reads back as null, not as an empty
        // string.
        dest.writeString(this.runType);
    }

    protected RunTypeJsonResponse(Parcel in) {
        // super(in) must run before readString so the base fields are consumed first, matching
        // writeToParcel.
        super(in);
        this.runType = in.readString();
    }

    public static final Creator<RunTypeJsonResponse> CREATOR = new Creator<RunTypeJsonResponse>() {
        @Override
        public RunTypeJsonResponse createFromParcel(Parcel source) {
            return new RunTypeJsonResponse(source);
        }

        @Override
        public RunTypeJsonResponse[] newArray(int size) {
            return new RunTypeJsonResponse[size];
        }
    };
}
