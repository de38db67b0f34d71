/*
 * Carries one live ID as a request parameter, puts it under "liveId" in the map built by the base
 * class, and appends it to the base data in a Parcel. The ID is given at construction and can be
 * changed later with setLiveId. getMap reads the current value at call time.
 */
package com.dravator.basic.dao.model.params.train;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SignInParam extends BaseParam {
    private String liveId;

    public SignInParam(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveId() {
        return liveId;
    }

    @Override
    public HashMap<String, String> getMap() {
        map = super.getMap();
        map.put("liveId", liveId);
        return map;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected SignInParam(Parcel in) {
        // super(in) reads the base data first, so the single readString lands on the liveId that
        // writeToParcel appended last.
        super(in);
        this.liveId = in.readString();
    }

    public static final Creator<SignInParam> CREATOR = new Creator<SignInParam>() {
        @Override
        public SignInParam createFromParcel(Parcel source) {
            return new SignInParam(source);
        }

        @Override
        public SignInParam[] newArray(int size) {
            return new SignInParam[size];
        }
    };
}
