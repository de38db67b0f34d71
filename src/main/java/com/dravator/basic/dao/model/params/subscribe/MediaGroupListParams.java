/*
 * Adds no fields to BaseParam: the request map comes from the inherited getMap and writeToParcel
 * passes only the base state. The class differs from its base only in its own Parcelable type.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Media groups
 */
public class MediaGroupListParams extends BaseParam implements Parcelable {

    public MediaGroupListParams() {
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
     * Reads only what BaseParam wrote, since writeToParcel adds nothing.
     */
    protected MediaGroupListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MediaGroupListParams> CREATOR = new Parcelable.Creator<MediaGroupListParams>() {
        @Override
        public MediaGroupListParams createFromParcel(Parcel source) {
            return new MediaGroupListParams(source);
        }

        @Override
        public MediaGroupListParams[] newArray(int size) {
            return new MediaGroupListParams[size];
        }
    };
}
