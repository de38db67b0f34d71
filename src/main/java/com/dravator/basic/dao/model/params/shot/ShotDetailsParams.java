/*
 * Request parameters for a shot's details that add nothing of their own. The map comes wholly from
 * the base class, and parcelling writes and reads only the base fields, so both sides stay in step
 * by delegating to super.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Detail of a shot
 */
public class ShotDetailsParams extends BaseParam implements Parcelable {

    public ShotDetailsParams() {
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
     * Rebuilds the object from a parcel by letting the base constructor read back the fields that
     * the base writeToParcel wrote.
     */
    protected ShotDetailsParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ShotDetailsParams> CREATOR = new Parcelable.Creator<ShotDetailsParams>() {
        @Override
        public ShotDetailsParams createFromParcel(Parcel source) {
            return new ShotDetailsParams(source);
        }

        @Override
        public ShotDetailsParams[] newArray(int size) {
            return new ShotDetailsParams[size];
        }
    };
}
