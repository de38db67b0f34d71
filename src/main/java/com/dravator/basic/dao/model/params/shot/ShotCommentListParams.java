/*
 * Adds no fields and keeps the inherited getMap, so the request map is whatever BaseParam builds.
 * Its parcel methods only delegate to the parent, and its own CREATOR rebuilds the object as this
 * class.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Comments of a shot
 */
public class ShotCommentListParams extends BaseParam implements Parcelable {

    public ShotCommentListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is written beyond the parent's state, which is why the Parcel constructor reads
        // nothing after super(in).
        super.writeToParcel(dest, flags);
    }

    protected ShotCommentListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ShotCommentListParams> CREATOR = new Parcelable.Creator<ShotCommentListParams>() {
        @Override
        public ShotCommentListParams createFromParcel(Parcel source) {
            return new ShotCommentListParams(source);
        }

        @Override
        public ShotCommentListParams[] newArray(int size) {
            return new ShotCommentListParams[size];
        }
    };
}
