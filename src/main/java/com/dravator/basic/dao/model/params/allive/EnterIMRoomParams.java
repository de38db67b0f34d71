/*
 * Parcelable parameter type with no fields beyond BaseParam, so its Parcel form and request
 * entries are entirely inherited.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Enter the IM room of a live
 */
public class EnterIMRoomParams extends BaseParam implements Parcelable {

    public EnterIMRoomParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected EnterIMRoomParams(Parcel in) {
        // Reads back exactly what BaseParam wrote in writeToParcel; the two must stay in step, or
        // later values would be read from the wrong position.
        super(in);
    }

    public static final Parcelable.Creator<EnterIMRoomParams> CREATOR = new Parcelable.Creator<EnterIMRoomParams>() {
        @Override
        public EnterIMRoomParams createFromParcel(Parcel source) {
            return new EnterIMRoomParams(source);
        }

        @Override
        public EnterIMRoomParams[] newArray(int size) {
            return new EnterIMRoomParams[size];
        }
    };
}
