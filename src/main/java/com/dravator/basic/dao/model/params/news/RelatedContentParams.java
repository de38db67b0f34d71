/*
 * Holds nothing beyond the base params, so its request map and its Parcel contents are exactly the
 * BaseParam ones. The subclass and its CREATOR let a Parcel hand back a RelatedContentParams
 * instance.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Related contents
 */
public class RelatedContentParams extends BaseParam implements Parcelable {

    public RelatedContentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing to add after the base state; the Parcel constructor likewise only calls
        // super(in).
        super.writeToParcel(dest, flags);
    }

    protected RelatedContentParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RelatedContentParams> CREATOR = new Parcelable.Creator<RelatedContentParams>() {
        @Override
        public RelatedContentParams createFromParcel(Parcel source) {
            return new RelatedContentParams(source);
        }

        @Override
        public RelatedContentParams[] newArray(int size) {
            return new RelatedContentParams[size];
        }
    };
}
