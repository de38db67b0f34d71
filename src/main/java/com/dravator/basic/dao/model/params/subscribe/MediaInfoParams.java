/*
 * Carries no fields beyond BaseParam; it inherits getMap and parcels only the base state, which
 * gives this request its own Parcelable type with a CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Media account info
 */
public class MediaInfoParams extends BaseParam implements Parcelable {

    public MediaInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MediaInfoParams(Parcel in) {
        super(in);
    }

    /**
     * Android rebuilds instances through this public static CREATOR; createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<MediaInfoParams> CREATOR = new Parcelable.Creator<MediaInfoParams>() {
        @Override
        public MediaInfoParams createFromParcel(Parcel source) {
            return new MediaInfoParams(source);
        }

        @Override
        public MediaInfoParams[] newArray(int size) {
            return new MediaInfoParams[size];
        }
    };
}
