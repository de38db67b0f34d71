/*
 * Extends BaseResponse with one int, isRegister, which is parcelled after the base fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class PhoneRegisterResult extends BaseResponse {

    /**
     * Kept as an int rather than a boolean. No values are interpreted here, so callers decide what
     * each number means.
     */
    private int isRegister;

    public PhoneRegisterResult() {
    }

    public int getIsRegister() {
        return isRegister;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isRegister);
    }

    protected PhoneRegisterResult(Parcel in) {
        super(in);
        // This read must follow super(in), which consumes the base part first.
        this.isRegister = in.readInt();
    }

    public static final Creator<PhoneRegisterResult> CREATOR = new Creator<PhoneRegisterResult>() {
        @Override
        public PhoneRegisterResult createFromParcel(Parcel source) {
            return new PhoneRegisterResult(source);
        }

        @Override
        public PhoneRegisterResult[] newArray(int size) {
            return new PhoneRegisterResult[size];
        }
    };
}
