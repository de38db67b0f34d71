/*
 * Parameter type that extends BaseParam without fields or a getMap override, so the parent alone
 * defines what it parcels and maps.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Finish an anchor live
 */
public class FinishLiveParams extends BaseParam implements Parcelable {

    public FinishLiveParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected FinishLiveParams(Parcel in) {
        super(in);
    }

    /**
     * Unparceling goes through createFromParcel to the protected constructor, which only calls the
     * parent; newArray gives Android correctly typed arrays.
     */
    public static final Parcelable.Creator<FinishLiveParams> CREATOR = new Parcelable.Creator<FinishLiveParams>() {
        @Override
        public FinishLiveParams createFromParcel(Parcel source) {
            return new FinishLiveParams(source);
        }

        @Override
        public FinishLiveParams[] newArray(int size) {
            return new FinishLiveParams[size];
        }
    };
}
