/*
 * Adds no fields of its own: the request map and the parcelled state are exactly those of
 * BaseParam. It exists as its own type with its own CREATOR, so a Parcel rebuilds it as
 * RecommNewsParams and not as the base class.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Recommended news
 */
public class RecommNewsParams extends BaseParam implements Parcelable {

    public RecommNewsParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected RecommNewsParams(Parcel in) {
        super(in);
    }

    /**
     * Android finds this static CREATOR field by name when it unparcels the object; newArray lets
     * typed arrays of it be rebuilt as well.
     */
    public static final Parcelable.Creator<RecommNewsParams> CREATOR = new Parcelable.Creator<RecommNewsParams>() {
        @Override
        public RecommNewsParams createFromParcel(Parcel source) {
            return new RecommNewsParams(source);
        }

        @Override
        public RecommNewsParams[] newArray(int size) {
            return new RecommNewsParams[size];
        }
    };
}
