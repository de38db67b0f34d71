/*
 * Adds only a signature to the base parameters. getMap copies the base entries and appends an "un"
 * value that RsaSignUtils computes from them. Parcelling is left wholly to BaseParam, since the
 * class has no fields of its own.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.utils.RsaSignUtils;

import java.util.HashMap;

public class O2OBaseParams extends BaseParam {
    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> hashMap = new HashMap<>(super.getMap());
        // The signature input is a copy made before "un" is added, so the signature never covers
        // itself.
        hashMap.put("un", RsaSignUtils.buildSignString(new HashMap<>(hashMap)));
        return hashMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public O2OBaseParams() {
    }

    protected O2OBaseParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<O2OBaseParams> CREATOR = new Parcelable.Creator<O2OBaseParams>() {
        @Override
        public O2OBaseParams createFromParcel(Parcel in) {
            return new O2OBaseParams(in);
        }

        @Override
        public O2OBaseParams[] newArray(int size) {
            return new O2OBaseParams[size];
        }
    };
}
