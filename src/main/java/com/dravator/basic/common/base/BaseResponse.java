/*
 * Holds the server's msg and status on top of the ApiResponse state, and can travel in a Parcel.
 * Success means status 200, and statusOK and statusError set _success and status together.
 * writeToParcel, readFromParcel and the Parcel constructor share one field order: _success as a
 * byte, then _responseCode, _response, msg and status. All three must change together.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BaseResponse extends ApiResponse implements Parcelable {
    public String msg;
    public int status;
    public BaseResponse(){
    }

    public boolean isSuccess() {
          if (200 == this.status) {
              return true;
          } else {
              return false;
          }
      }

    public boolean isUsInvalid() {
        // True only for the exact pair of msg "415" and status 500; a null msg gives false.
        if (TextUtils.equals("415", this.msg) && this.status == 500) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as a byte of 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this._success ? (byte) 1 : (byte) 0);
        dest.writeInt(this._responseCode);
        dest.writeString(this._response);
        dest.writeString(this.msg);
        dest.writeInt(this.status);
    }

    public void readFromParcel(Parcel source) {
        this._success = source.readByte() != 0;
        this._responseCode = source.readInt();
        this._response = source.readString();
        this.msg = source.readString();
        this.status = source.readInt();
    }
    
    public void statusError() {
        this._success = false;
        // Status 0 makes isSuccess report failure, matching _success = false.
        this.status = 0;
    }

    public void statusOK() {
        this._success = true;
        this.status = 200;
    }

    protected BaseResponse(Parcel in) {
        this._success = in.readByte() != 0;
        this._responseCode = in.readInt();
        this._response = in.readString();
        this.msg = in.readString();
        this.status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This creator builds plain BaseResponse objects; a subclass needs its own CREATOR to come
     * back as its own type.
     */
    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel source) {
            return new BaseResponse(source);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };
}
