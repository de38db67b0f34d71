/*
 * Response carrying nickName and openId strings after the BaseResponse state; both fields have
 * getters only. Parceling writes the base state, then nickName, then openId, and the Parcel
 * constructor reads them back in that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class BindWxStatusResponse extends BaseResponse {

    private String nickName;
    private String openId;

    public BindWxStatusResponse() {
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // nickName precedes openId; the constructor must read them in this same order, or the two
        // strings would swap.
        dest.writeString(this.nickName);
        dest.writeString(this.openId);
    }

    protected BindWxStatusResponse(Parcel in) {
        super(in);
        // Reads the two strings in write order, each possibly null.
        this.nickName = in.readString();
        this.openId = in.readString();
    }

    public static final Creator<BindWxStatusResponse> CREATOR = new Creator<BindWxStatusResponse>() {
        @Override
        public BindWxStatusResponse createFromParcel(Parcel source) {
            return new BindWxStatusResponse(source);
        }

        @Override
        public BindWxStatusResponse[] newArray(int size) {
            return new BindWxStatusResponse[size];
        }
    };
}
