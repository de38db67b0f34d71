/*
 * Adds no state to BaseParam: parceling, unparceling and the inherited request entries are all the
 * parent's, and the class serves as its own type.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Delete an anchor live
 */
public class DeleteLiveParams extends BaseParam implements Parcelable {

    public DeleteLiveParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the parent writes; a field added here must be written after this call and read at
        // the same point in the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    protected DeleteLiveParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DeleteLiveParams> CREATOR = new Parcelable.Creator<DeleteLiveParams>() {
        @Override
        public DeleteLiveParams createFromParcel(Parcel source) {
            return new DeleteLiveParams(source);
        }

        @Override
        public DeleteLiveParams[] newArray(int size) {
            return new DeleteLiveParams[size];
        }
    };
}
