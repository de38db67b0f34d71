/*
 * Has no fields of its own, so its request map and Parcel contents are exactly those of BaseParam.
 * Its CREATOR rebuilds a GetCodeListParams from a Parcel.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Code list (types, units)
 */
public class GetCodeListParams extends BaseParam implements Parcelable {

    public GetCodeListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base state is written, which matches the Parcel constructor's single super(in).
        super.writeToParcel(dest, flags);
    }

    protected GetCodeListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetCodeListParams> CREATOR = new Parcelable.Creator<GetCodeListParams>() {
        @Override
        public GetCodeListParams createFromParcel(Parcel source) {
            return new GetCodeListParams(source);
        }

        @Override
        public GetCodeListParams[] newArray(int size) {
            return new GetCodeListParams[size];
        }
    };
}
