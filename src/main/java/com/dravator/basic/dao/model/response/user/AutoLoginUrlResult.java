/*
 * Adds a single string, responseStr, to the base response and parcels it after the base fields.
 * The constructor reads the base part first, so both sides stay aligned.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class AutoLoginUrlResult extends BaseResponse {
    private String responseStr;

    public String getResponseStr() {
        return responseStr;
    }

    public void setResponseStr(String str) {
        this.responseStr = str;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null responseStr is written as null and read back as null.
        dest.writeString(this.responseStr);
    }

    public AutoLoginUrlResult() {
    }

    protected AutoLoginUrlResult(Parcel in) {
        super(in);
        this.responseStr = in.readString();
    }

    /**
     * Returns 0, declaring that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoLoginUrlResult> CREATOR = new Creator<AutoLoginUrlResult>() {
        @Override
        public AutoLoginUrlResult createFromParcel(Parcel source) {
            return new AutoLoginUrlResult(source);
        }

        @Override
        public AutoLoginUrlResult[] newArray(int size) {
            return new AutoLoginUrlResult[size];
        }
    };
}
