/*
 * Holds an integer code and a message string for a payment outcome, with getters and setters, and
 * implements Parcelable so it can be passed through an Intent or Bundle. The Parcel constructor
 * must read the fields in the same order that writeToParcel writes them.
 */
package com.dravator.basic.common.helper.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResult implements Parcelable {

    private int errorCode;

    private String errorMsg;

    public PayResult(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads the int first and then the string, so any
        // new field must go in at the same position in both methods.
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
    }

    protected PayResult(Parcel in) {
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
    }

    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel source) {
            return new PayResult(source);
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };
}
