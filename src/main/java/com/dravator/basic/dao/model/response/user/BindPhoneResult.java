/*
 * Extends the base response with a string isMerge, a nested UserInfoBean and a string us, and
 * parcels them after the base fields. The nested object is written as a full Parcelable, so its
 * own layout is handled by UserInfoBean.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class BindPhoneResult extends BaseResponse implements Parcelable{
    private String isMerge;
    private UserInfoBean userInfo;
    private String us;

    /**
     * isMerge is a String, not a boolean, so callers compare text values.
     */
    public String getIsMerge() {
        return isMerge;
    }

    public String getUs() {
        return us;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setIsMerge(String isMerge) {
        this.isMerge = isMerge;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.isMerge);
        // writeParcelable stores the class name before the object's data. A null userInfo is
        // written as a null marker, which readParcelable turns back into null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.us);
    }

    public BindPhoneResult() {
    }

    protected BindPhoneResult(Parcel in) {
        super(in);
        this.isMerge = in.readString();
        // The class loader from UserInfoBean is used to resolve the written class name when the
        // object is rebuilt.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.us = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BindPhoneResult> CREATOR = new Creator<BindPhoneResult>() {
        @Override
        public BindPhoneResult createFromParcel(Parcel source) {
            return new BindPhoneResult(source);
        }

        @Override
        public BindPhoneResult[] newArray(int size) {
            return new BindPhoneResult[size];
        }
    };
}
