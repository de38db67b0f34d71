/*
 * Distinct Parcelable type over BaseParam with no fields, so it parcels and maps exactly what the
 * parent does.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * IM server address of a live
 */
public class GetImAddrParams extends BaseParam implements Parcelable {

    public GetImAddrParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Mirrors writeToParcel, which writes only the parent's data; reading anything extra here
     * would shift every later read from the Parcel.
     */
    protected GetImAddrParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetImAddrParams> CREATOR = new Parcelable.Creator<GetImAddrParams>() {
        @Override
        public GetImAddrParams createFromParcel(Parcel source) {
            return new GetImAddrParams(source);
        }

        @Override
        public GetImAddrParams[] newArray(int size) {
            return new GetImAddrParams[size];
        }
    };
}
