/*
 * Extends BaseResponse with a remainingNum count and a check flag. They are parcelled after the
 * base fields: the int first, then the flag as one byte.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class PaySettingPasswordResponse extends BaseResponse {

    private int remainingNum;
    private boolean check;

    public PaySettingPasswordResponse() {
    }

    public int getRemainingNum() {
        return remainingNum;
    }

    public boolean isCheck() {
        return check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.remainingNum);
        // check travels as a byte, 1 for true and 0 for false. The constructor treats any nonzero
        // byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    protected PaySettingPasswordResponse(Parcel in) {
        super(in);
        this.remainingNum = in.readInt();
        // Read after remainingNum to match the write order. Swapping the two reads would mix up
        // the count and the flag.
        this.check = in.readByte() != 0;
    }

    public static final Creator<PaySettingPasswordResponse> CREATOR = new Creator<PaySettingPasswordResponse>() {
        @Override
        public PaySettingPasswordResponse createFromParcel(Parcel source) {
            return new PaySettingPasswordResponse(source);
        }

        @Override
        public PaySettingPasswordResponse[] newArray(int size) {
            return new PaySettingPasswordResponse[size];
        }
    };
}
