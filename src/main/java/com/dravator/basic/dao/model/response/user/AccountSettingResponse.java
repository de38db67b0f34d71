/*
 * Carries two groups of settings, prefixed ali and wechat, each made of two strings and an int
 * status, plus an int hasPwd, on top of the base response. All of it round-trips through a Parcel
 * after the base fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class AccountSettingResponse extends BaseResponse {
    private String aliAccount;
    private String aliPayee;
    private int aliStatus;
    private String wechatName;
    private String wechatOpenId;
    private int wechatStatus;
    /**
     * This is an int, not a boolean, so callers compare it against numeric codes; a fresh instance
     * holds 0 until it is set.
     */
    private int hasPwd;

    public String getAliAccount() {
        return aliAccount;
    }

    public String getAliPayee() {
        return aliPayee;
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

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public void setAliPayee(String aliPayee) {
        this.aliPayee = aliPayee;
    }

    public void setAliStatus(int aliStatus) {
        this.aliStatus = aliStatus;
    }

    public void setHasPwd(int hasPwd) {
        this.hasPwd = hasPwd;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public void setWechatStatus(int wechatStatus) {
        this.wechatStatus = wechatStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the ali group (two strings, then its status), then the wechat group
        // in the same pattern, then hasPwd. The constructor below mirrors this exactly.
        super.writeToParcel(dest, flags);
        dest.writeString(this.aliAccount);
        dest.writeString(this.aliPayee);
        dest.writeInt(this.aliStatus);
        dest.writeString(this.wechatName);
        dest.writeString(this.wechatOpenId);
        dest.writeInt(this.wechatStatus);
        dest.writeInt(this.hasPwd);
    }

    public AccountSettingResponse() {
    }

    /**
     * A null string such as aliAccount or wechatOpenId comes back as null, not as an empty string.
     */
    protected AccountSettingResponse(Parcel in) {
        super(in);
        this.aliAccount = in.readString();
        this.aliPayee = in.readString();
        this.aliStatus = in.readInt();
        this.wechatName = in.readString();
        this.wechatOpenId = in.readString();
        this.wechatStatus = in.readInt();
        this.hasPwd = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds instances from parcels; newArray allocates typed arrays of the requested
     * size.
     */
    public static final Creator<AccountSettingResponse> CREATOR = new Creator<AccountSettingResponse>() {
        @Override
        public AccountSettingResponse createFromParcel(Parcel source) {
            return new AccountSettingResponse(source);
        }

        @Override
        public AccountSettingResponse[] newArray(int size) {
            return new AccountSettingResponse[size];
        }
    };
}
