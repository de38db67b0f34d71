/*
 * Adds no fields to BaseListParam: the request map comes from the inherited getMap and the parcel
 * holds only the base state. The class gives this list request its own Parcelable type.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Collected media contents
 */
public class MineCollectionParams extends BaseListParam implements Parcelable {

    public MineCollectionParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MineCollectionParams(Parcel in) {
        super(in);
    }

    /**
     * Must be public, static and named CREATOR, as Android requires to rebuild Parcelable
     * instances; newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<MineCollectionParams> CREATOR = new Parcelable.Creator<MineCollectionParams>() {
        @Override
        public MineCollectionParams createFromParcel(Parcel source) {
            return new MineCollectionParams(source);
        }

        @Override
        public MineCollectionParams[] newArray(int size) {
            return new MineCollectionParams[size];
        }
    };
}
