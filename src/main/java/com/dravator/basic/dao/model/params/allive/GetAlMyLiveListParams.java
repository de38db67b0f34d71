/*
 * Parcelable parameter type adding nothing to BaseParam; both serialization directions and any
 * request map are inherited unchanged.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * My anchor lives
 */
public class GetAlMyLiveListParams extends BaseParam implements Parcelable {

    public GetAlMyLiveListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetAlMyLiveListParams(Parcel in) {
        super(in);
    }

    /**
     * Android requires a public static CREATOR on every Parcelable; this one builds instances
     * through the protected Parcel constructor and allocates typed arrays for bulk reads.
     */
    public static final Parcelable.Creator<GetAlMyLiveListParams> CREATOR = new Parcelable.Creator<GetAlMyLiveListParams>() {
        @Override
        public GetAlMyLiveListParams createFromParcel(Parcel source) {
            return new GetAlMyLiveListParams(source);
        }

        @Override
        public GetAlMyLiveListParams[] newArray(int size) {
            return new GetAlMyLiveListParams[size];
        }
    };
}
