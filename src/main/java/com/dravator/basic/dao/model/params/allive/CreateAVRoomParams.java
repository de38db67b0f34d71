/*
 * Parcelable parameter type that declares no fields of its own, so everything it parcels or yields
 * as request entries comes from BaseParam; it matters only as a distinct type.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Create the AV room of an anchor live
 */
public class CreateAVRoomParams extends BaseParam implements Parcelable {

    public CreateAVRoomParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CreateAVRoomParams(Parcel in) {
        super(in);
    }

    /**
     * Android looks this static field up by name to rebuild the object; createFromParcel routes
     * through the protected constructor so BaseParam reads back what writeToParcel wrote.
     */
    public static final Parcelable.Creator<CreateAVRoomParams> CREATOR = new Parcelable.Creator<CreateAVRoomParams>() {
        @Override
        public CreateAVRoomParams createFromParcel(Parcel source) {
            return new CreateAVRoomParams(source);
        }

        @Override
        public CreateAVRoomParams[] newArray(int size) {
            return new CreateAVRoomParams[size];
        }
    };
}
