/*
 * Field-less subclass of BaseParam made Parcelable; it carries only the parent's state and adds no
 * request entries of its own.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * A fan joins the AV room
 */
public class FansJoinAVRoomParams extends BaseParam implements Parcelable {

    public FansJoinAVRoomParams() {
    }

    @Override
    public int describeContents() {
        // Zero reports no special contents such as file descriptors; this class writes nothing
        // beyond what BaseParam writes.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected FansJoinAVRoomParams(Parcel in) {
        super(in);
    }

    /**
     * Required static CREATOR; Android uses it to rebuild instances and typed arrays of this
     * class.
     */
    public static final Parcelable.Creator<FansJoinAVRoomParams> CREATOR = new Parcelable.Creator<FansJoinAVRoomParams>() {
        @Override
        public FansJoinAVRoomParams createFromParcel(Parcel source) {
            return new FansJoinAVRoomParams(source);
        }

        @Override
        public FansJoinAVRoomParams[] newArray(int size) {
            return new FansJoinAVRoomParams[size];
        }
    };
}
