/*
 * Adds no fields of its own to BaseParam, so its request map comes from the inherited getMap and
 * its parcel holds only the base state. The class differs from BaseParam only in having its own
 * Parcelable type and CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Whether the user has a media account
 */
public class MediaCheckRegisterParams extends BaseParam implements Parcelable {

    public MediaCheckRegisterParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MediaCheckRegisterParams(Parcel in) {
        super(in);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances from a Parcel;
     * newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<MediaCheckRegisterParams> CREATOR = new Parcelable.Creator<MediaCheckRegisterParams>() {
        @Override
        public MediaCheckRegisterParams createFromParcel(Parcel source) {
            return new MediaCheckRegisterParams(source);
        }

        @Override
        public MediaCheckRegisterParams[] newArray(int size) {
            return new MediaCheckRegisterParams[size];
        }
    };
}
