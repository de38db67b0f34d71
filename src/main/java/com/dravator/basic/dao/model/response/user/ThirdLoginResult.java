/*
 * Carries the user returned by a third-party sign-in, on top of the common response fields, and
 * passes it through a Parcel as a nested UserInfoBean.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class ThirdLoginResult extends BaseResponse {

    private UserInfoBean user;

    public ThirdLoginResult() {
    }

    public UserInfoBean getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the class name before the object, and a null user is written as
        // well, reading back as null.
        dest.writeParcelable(this.user, flags);
    }

    protected ThirdLoginResult(Parcel in) {
        super(in);
        // The class loader of UserInfoBean lets the Parcel resolve the recorded class name.
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public static final Creator<ThirdLoginResult> CREATOR = new Creator<ThirdLoginResult>() {
        @Override
        public ThirdLoginResult createFromParcel(Parcel source) {
            return new ThirdLoginResult(source);
        }

        @Override
        public ThirdLoginResult[] newArray(int size) {
            return new ThirdLoginResult[size];
        }
    };
}
