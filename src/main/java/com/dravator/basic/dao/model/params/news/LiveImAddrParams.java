/*
 * Has no fields of its own. The request map comes unchanged from BaseParam, and the Parcel holds
 * only BaseParam's part, written and read through the super calls.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * IM address of a live
 */
public class LiveImAddrParams extends BaseParam implements Parcelable {

    public LiveImAddrParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected LiveImAddrParams(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel relies on the protected constructor reading exactly what writeToParcel
     * wrote, which here is only the superclass data.
     */
    public static final Parcelable.Creator<LiveImAddrParams> CREATOR = new Parcelable.Creator<LiveImAddrParams>() {
        @Override
        public LiveImAddrParams createFromParcel(Parcel source) {
            return new LiveImAddrParams(source);
        }

        @Override
        public LiveImAddrParams[] newArray(int size) {
            return new LiveImAddrParams[size];
        }
    };
}
