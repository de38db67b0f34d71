/*
 * Same shape as BaseResponse, but the fields are named message and code. Success means code 200,
 * and the "415"/500 pair gives isUsInvalid. The parcel order is _success byte, _responseCode,
 * _response, message, code, and it is repeated in writeToParcel, readFromParcel and the Parcel
 * constructor. Only statusOK is offered for setting state.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BaseResponse2 extends ApiResponse implements Parcelable {


    public static final Parcelable.Creator<BaseResponse2> CREATOR = new Parcelable.Creator<BaseResponse2>() {
        @Override
        public BaseResponse2 createFromParcel(Parcel source) {
            return new BaseResponse2(source);
        }

        @Override
        public BaseResponse2[] newArray(int size) {
            return new BaseResponse2[size];
        }
    };
    public String message;
    public int code;

    public BaseResponse2() {
    }

    public boolean isSuccess() {
        if (200 == this.code) {
            return true;
        } else {
            return false;
        }
    }
    public boolean isUsInvalid() {
        // TextUtils.equals accepts a null message and just yields false.
        return TextUtils.equals("415", this.message) && this.code == 500;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this._success ? (byte) 1 : (byte) 0);
        dest.writeInt(this._responseCode);
        dest.writeString(this._response);
        dest.writeString(this.message);
        dest.writeInt(this.code);
    }

    public void readFromParcel(Parcel source) {
        this._success = source.readByte() != 0;
        this._responseCode = source.readInt();
        this._response = source.readString();
        this.message = source.readString();
        this.code = source.readInt();
    }

    public void statusOK() {
        this._success = true;
        // Both values are set so that _success and isSuccess agree.
        this.code = 200;
    }

    protected BaseResponse2(Parcel in) {
        // Reads must follow the exact order that writeToParcel writes, or every later field is
        // misread.
        this._success = in.readByte() != 0;
        this._responseCode = in.readInt();
        this._response = in.readString();
        this.message = in.readString();
        this.code = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
