/*
 * Parcelable parameter holder that contributes no fields, relying wholly on BaseParam for its
 * stored values, parcel layout and request entries.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Whether the user subscribed a live
 */
public class IsSubscribeParams extends BaseParam implements Parcelable {

    public IsSubscribeParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing follows the parent call, so the parcel layout is identical to BaseParam's and
        // the Parcel constructor reads nothing extra.
        super.writeToParcel(dest, flags);
    }

    protected IsSubscribeParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<IsSubscribeParams> CREATOR = new Parcelable.Creator<IsSubscribeParams>() {
        @Override
        public IsSubscribeParams createFromParcel(Parcel source) {
            return new IsSubscribeParams(source);
        }

        @Override
        public IsSubscribeParams[] newArray(int size) {
            return new IsSubscribeParams[size];
        }
    };
}
