/*
 * Has no fields beyond the base params, so both the request map and the parcelled state come only
 * from BaseParam. Its own CREATOR rebuilds it from a Parcel as a SearchNewsParams.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * News search
 */
public class SearchNewsParams extends BaseParam implements Parcelable {

    public SearchNewsParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base state is written, which matches the Parcel constructor's single super(in)
        // call.
        super.writeToParcel(dest, flags);
    }

    protected SearchNewsParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SearchNewsParams> CREATOR = new Parcelable.Creator<SearchNewsParams>() {
        @Override
        public SearchNewsParams createFromParcel(Parcel source) {
            return new SearchNewsParams(source);
        }

        @Override
        public SearchNewsParams[] newArray(int size) {
            return new SearchNewsParams[size];
        }
    };
}
