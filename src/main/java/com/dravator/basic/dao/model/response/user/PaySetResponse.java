/*
 * Extends BaseResponse with two account pairs, aliAccount with aliStatus and wechatName with
 * wechatStatus, plus a hasPwd value. All are parcelled after the base fields and exposed through
 * getters only.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class PaySetResponse extends BaseResponse {

    private String aliAccount;
    private int aliStatus;
    /**
     * hasPwd is an int, not a boolean, and this class attaches no meaning to its particular
     * values.
     */
    private int hasPwd;
    private String wechatName;
    private int wechatStatus;

    public PaySetResponse() {
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public int getAliStatus() {
        return aliStatus;
    }

    public int getHasPwd() {
        return hasPwd;
    }

    public String getWechatName() {
        return wechatName;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Strings and ints alternate here. The constructor must read string, int, int, string, int
        // in exactly this sequence, or each read would take the wrong kind of data.
        dest.writeString(this.aliAccount);
        dest.writeInt(this.aliStatus);
        dest.writeInt(this.hasPwd);
        dest.writeString(this.wechatName);
        dest.writeInt(this.wechatStatus);
    }

    protected PaySetResponse(Parcel in) {
        super(in);
        this.aliAccount = in.readString();
        this.aliStatus = in.readInt();
        this.hasPwd = in.readInt();
        this.wechatName = in.readString();
        this.wechatStatus = in.readInt();
    }

    public static final Creator<PaySetResponse> CREATOR = new Creator<PaySetResponse>() {
        @Override
        public PaySetResponse createFromParcel(Parcel source) {
            return new PaySetResponse(source);
        }

        @Override
        public PaySetResponse[] newArray(int size) {
            return new PaySetResponse[size];
        }
    };
}
