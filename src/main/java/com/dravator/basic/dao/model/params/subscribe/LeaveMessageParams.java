/*
 * Adds no fields of its own. The map comes from the base getMap unchanged, and the Parcel methods
 * only delegate to the base, so this subclass type can still be rebuilt through its own CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Letters left by a user
 */
public class LeaveMessageParams extends BaseParam implements Parcelable {

    public LeaveMessageParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is written after the base state, so the constructor reads only through super.
        super.writeToParcel(dest, flags);
    }

    protected LeaveMessageParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<LeaveMessageParams> CREATOR = new Parcelable.Creator<LeaveMessageParams>() {
        @Override
        public LeaveMessageParams createFromParcel(Parcel source) {
            return new LeaveMessageParams(source);
        }

        @Override
        public LeaveMessageParams[] newArray(int size) {
            return new LeaveMessageParams[size];
        }
    };
}
