/*
 * Adds nothing to its parent. getMap returns the inherited map as the parent's getMap leaves it,
 * and the Parcel form holds only the parent's data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class IntegralRuleParams extends BaseParam {

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public IntegralRuleParams() {
        super();
    }

    /**
     * Public, unlike the Parcel constructors of the other classes here, so callers can build one
     * directly from a Parcel. It reads only what the parent wrote.
     */
    public IntegralRuleParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IntegralRuleParams> CREATOR = new Parcelable.Creator<IntegralRuleParams>() {
        @Override
        public IntegralRuleParams createFromParcel(Parcel source) {
            return new IntegralRuleParams(source);
        }

        @Override
        public IntegralRuleParams[] newArray(int size) {
            return new IntegralRuleParams[size];
        }
    };
}
