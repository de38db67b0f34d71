/*
 * Parcelable parameter type with no fields of its own; parceling and request entries come entirely
 * from BaseParam.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Report of the first installation
 */
public class FirstInstallationParams extends BaseParam implements Parcelable {

    public FirstInstallationParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's write is the whole parcel layout; a field added here must follow this call
        // and be read after super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    protected FirstInstallationParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<FirstInstallationParams> CREATOR = new Parcelable.Creator<FirstInstallationParams>() {
        @Override
        public FirstInstallationParams createFromParcel(Parcel source) {
            return new FirstInstallationParams(source);
        }

        @Override
        public FirstInstallationParams[] newArray(int size) {
            return new FirstInstallationParams[size];
        }
    };
}
