/*
 * Holds the parameters for a list request filtered by one code, on top of BaseListParam, and makes
 * them Parcelable. getMap lets the base fill the inherited map and then adds code; the parcel
 * holds the base state followed by code.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Media news by code
 */
public class MediaNewsByCodeParam extends BaseListParam implements Parcelable {

    private String code;

    public MediaNewsByCodeParam() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Because this comes after super.getMap(), it overwrites any "code" the base put, even
        // with null.
        map.put("code", code);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
    }

    protected MediaNewsByCodeParam(Parcel in) {
        // Must follow super(in) to match writeToParcel.
        super(in);
        this.code = in.readString();
    }

    public static final Parcelable.Creator<MediaNewsByCodeParam> CREATOR = new Parcelable.Creator<MediaNewsByCodeParam>() {
        @Override
        public MediaNewsByCodeParam createFromParcel(Parcel source) {
            return new MediaNewsByCodeParam(source);
        }

        @Override
        public MediaNewsByCodeParam[] newArray(int size) {
            return new MediaNewsByCodeParam[size];
        }
    };
}
