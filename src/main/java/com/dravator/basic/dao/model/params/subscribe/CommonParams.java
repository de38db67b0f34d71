/*
 * Holds nothing beyond BaseParam, so any request built from it carries just the base map, and
 * parcelling moves just the base fields.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Only the base params
 */
public class CommonParams extends BaseParam implements Parcelable {

    public CommonParams() {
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
     * Reads only the base fields, the counterpart of writeToParcel; CREATOR calls it to rebuild an
     * instance.
     */
    protected CommonParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CommonParams> CREATOR = new Parcelable.Creator<CommonParams>() {
        @Override
        public CommonParams createFromParcel(Parcel source) {
            return new CommonParams(source);
        }

        @Override
        public CommonParams[] newArray(int size) {
            return new CommonParams[size];
        }
    };
}
