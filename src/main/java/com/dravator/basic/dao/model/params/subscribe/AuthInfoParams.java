/*
 * Parameters for listing certification records that add nothing to BaseListParam. The map and the
 * parcel contents are whatever that base class produces, and reading back delegates to its
 * constructor.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Certification records
 */
public class AuthInfoParams extends BaseListParam implements Parcelable {

    public AuthInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only the base list fields, which matches writeToParcel writing nothing more.
     */
    protected AuthInfoParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AuthInfoParams> CREATOR = new Parcelable.Creator<AuthInfoParams>() {
        @Override
        public AuthInfoParams createFromParcel(Parcel source) {
            return new AuthInfoParams(source);
        }

        @Override
        public AuthInfoParams[] newArray(int size) {
            return new AuthInfoParams[size];
        }
    };
}
