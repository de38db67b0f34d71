/*
 * Parcelable subclass of BaseParam with no fields of its own; its identity as a type is its whole
 * contribution, and all data handling is inherited.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Anchor live list
 */
public class GetALLiveListParams extends BaseParam implements Parcelable {

    public GetALLiveListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates entirely to BaseParam; its counterpart is the Parcel constructor below, which
        // must read in the same order.
        super.writeToParcel(dest, flags);
    }

    protected GetALLiveListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetALLiveListParams> CREATOR = new Parcelable.Creator<GetALLiveListParams>() {
        @Override
        public GetALLiveListParams createFromParcel(Parcel source) {
            return new GetALLiveListParams(source);
        }

        @Override
        public GetALLiveListParams[] newArray(int size) {
            return new GetALLiveListParams[size];
        }
    };
}
