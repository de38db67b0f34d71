/*
 * Extends the shared request parameters with an application value and a ryredirect value, and adds
 * both to the request map. It then appends, under the key "un", the string that
 * RsaSignUtils.buildSignString returns for that map. Parceling writes the parent's fields first
 * and then these two strings, and the Parcel constructor repeats that order by calling super(in)
 * before reading them.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.utils.RsaSignUtils;

import java.util.HashMap;

public class O2OLoginParams extends CommonParams {
    private String application;//应用

    private String ryredirect;//跳转路径

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        if (!TextUtils.isEmpty(application)) {
            map.put("application", application);
        }
        if (!TextUtils.isEmpty(ryredirect)) {
            map.put("ryredirect", ryredirect);
        }
        // Computed last, from a copy of the map holding the parent's entries plus any non-empty
        // application and ryredirect. Those two values are therefore included in the input, while
        // "un" itself is not. A null or empty field is left out of both the map and the input.
        map.put("un", RsaSignUtils.buildSignString(new HashMap<>(map)));
        return map;
    }

    public String getApplication() {
        return application;
    }

    public String getRyredirect() {
        return ryredirect;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setRyredirect(String ryredirect) {
        this.ryredirect = ryredirect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.application);
        dest.writeString(this.ryredirect);
    }

    public O2OLoginParams() {
    }

    /**
     * super(in) must run first so that the parent consumes its own values before application and
     * ryredirect are read, mirroring writeToParcel.
     */
    protected O2OLoginParams(Parcel in) {
        super(in);
        this.application = in.readString();
        this.ryredirect = in.readString();
    }

    public static final Parcelable.Creator<O2OLoginParams> CREATOR = new Parcelable.Creator<O2OLoginParams>() {
        @Override
        public O2OLoginParams createFromParcel(Parcel in) {
            return new O2OLoginParams(in);
        }

        @Override
        public O2OLoginParams[] newArray(int size) {
            return new O2OLoginParams[size];
        }
    };
}
