/*
 * Parcelable request parameters holding a jsonUrl. getMap adds no entries of its own, so the
 * request map carries only what BaseParam puts there, while jsonUrl travels only through the
 * getter and the Parcel.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PopNewsParams extends BaseParam {
    private String jsonUrl;

    public PopNewsParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Returns the inherited map after the base class has run, so setting jsonUrl does not
        // change what this returns.
        super.getMap();
        return map;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // jsonUrl follows the base fields, matching the read order in the Parcel constructor.
        dest.writeString(this.jsonUrl);
    }

    protected PopNewsParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PopNewsParams> CREATOR = new Parcelable.Creator<PopNewsParams>() {
        @Override
        public PopNewsParams createFromParcel(Parcel source) {
            return new PopNewsParams(source);
        }

        @Override
        public PopNewsParams[] newArray(int size) {
            return new PopNewsParams[size];
        }
    };
}
