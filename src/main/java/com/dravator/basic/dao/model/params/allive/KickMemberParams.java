/*
 * Extends BaseParam with no additional state; as a Parcelable it round-trips only the parent's
 * fields and adds no map entries.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Kick a member out of a live, or take it back
 */
public class KickMemberParams extends BaseParam implements Parcelable {

    public KickMemberParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected KickMemberParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<KickMemberParams> CREATOR = new Parcelable.Creator<KickMemberParams>() {
        @Override
        public KickMemberParams createFromParcel(Parcel source) {
            return new KickMemberParams(source);
        }

        @Override
        public KickMemberParams[] newArray(int size) {
            // Lets Android allocate an array of this exact type when reading several instances;
            // entries start as null.
            return new KickMemberParams[size];
        }
    };
}
