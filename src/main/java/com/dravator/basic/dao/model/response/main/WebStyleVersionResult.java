/*
 * Wraps a single string v on top of BaseResponse and makes it Parcelable. The base data is written
 * first and v after it, and the Parcel constructor reads them in the same order.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class WebStyleVersionResult extends BaseResponse {
    private String v;

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }
    public WebStyleVersionResult() {
    }

    protected WebStyleVersionResult(Parcel in) {
        super(in);
        // Read only after super(in) has consumed the base part, mirroring writeToParcel.
        this.v = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.v);
    }

    public static final Parcelable.Creator<WebStyleVersionResult> CREATOR = new Parcelable.Creator<WebStyleVersionResult>() {
        @Override
        public WebStyleVersionResult createFromParcel(Parcel source) {
            return new WebStyleVersionResult(source);
        }

        @Override
        public WebStyleVersionResult[] newArray(int size) {
            return new WebStyleVersionResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
