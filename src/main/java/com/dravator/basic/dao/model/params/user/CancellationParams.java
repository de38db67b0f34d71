/*
 * Request parameters with no fields of their own. getMap, writeToParcel and the Parcel constructor
 * all pass straight to the base class, so the request carries only the base entries.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CancellationParams extends BaseParam {

    public CancellationParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        return super.getMap();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CancellationParams(Parcel in) {
        super(in);
    }

    /**
     * Builds instances of this type, so unparcelling through this CREATOR yields a
     * CancellationParams rather than the base type.
     */
    public static final Creator<CancellationParams> CREATOR = new Creator<CancellationParams>() {
        @Override
        public CancellationParams createFromParcel(Parcel in) {
            return new CancellationParams(in);
        }

        @Override
        public CancellationParams[] newArray(int size) {
            return new CancellationParams[size];
        }
    };
}
