/*
 * Has no fields of its own: getMap comes unchanged from BaseParam, and parceling writes and reads
 * only the base fields. CREATOR is what lets a Parcel be turned back into this exact type.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Points of the user
 */
public class PersonalIntegralParams extends BaseParam implements Parcelable {

    /**
     * Usable as is; there is nothing to set before a request.
     */
    public PersonalIntegralParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PersonalIntegralParams(Parcel in) {
        // Reads exactly what the base writeToParcel wrote, nothing more.
        super(in);
    }

    public static final Parcelable.Creator<PersonalIntegralParams> CREATOR = new Parcelable.Creator<PersonalIntegralParams>() {
        @Override
        public PersonalIntegralParams createFromParcel(Parcel source) {
            return new PersonalIntegralParams(source);
        }

        @Override
        public PersonalIntegralParams[] newArray(int size) {
            return new PersonalIntegralParams[size];
        }
    };
}
