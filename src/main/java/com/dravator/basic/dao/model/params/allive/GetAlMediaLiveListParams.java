/*
 * Extends BaseParam with no added state, making a distinct Parcelable type whose parcel contents
 * and map entries are whatever the parent provides.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Live list of a media account
 */
public class GetAlMediaLiveListParams extends BaseParam implements Parcelable {

    public GetAlMediaLiveListParams() {
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors or other special objects are flagged for this parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reached through CREATOR; passing the Parcel straight to the parent keeps reading aligned
     * with the single super.writeToParcel call.
     */
    protected GetAlMediaLiveListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetAlMediaLiveListParams> CREATOR = new Parcelable.Creator<GetAlMediaLiveListParams>() {
        @Override
        public GetAlMediaLiveListParams createFromParcel(Parcel source) {
            return new GetAlMediaLiveListParams(source);
        }

        @Override
        public GetAlMediaLiveListParams[] newArray(int size) {
            return new GetAlMediaLiveListParams[size];
        }
    };
}
