/*
 * Adds no fields of its own: it inherits getMap from BaseParam unchanged and passes the Parcel
 * straight to the base class. The Parcel constructor and CREATOR let it be rebuilt as a
 * LoginParams rather than as a plain base object.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Login
 */
public class LoginParams extends BaseParam implements Parcelable {

    public LoginParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing follows the base fields, so the Parcel constructor reads only those.
        super.writeToParcel(dest, flags);
    }

    protected LoginParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<LoginParams> CREATOR = new Parcelable.Creator<LoginParams>() {
        @Override
        public LoginParams createFromParcel(Parcel source) {
            return new LoginParams(source);
        }

        @Override
        public LoginParams[] newArray(int size) {
            return new LoginParams[size];
        }
    };
}
