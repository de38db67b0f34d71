package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ShopJsonParams extends BaseParam {
    private String jsonUrl;

    public String getJsonUrl() {
        return jsonUrl;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Adds no keys of its own, so jsonUrl is not part of the map; callers reach it only
        // through getJsonUrl.
        return map;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // jsonUrl follows the base fields, matching the single readString in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonUrl);
    }

    public ShopJsonParams() {
    }

    protected ShopJsonParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    public static final Parcelable.Creator<ShopJsonParams> CREATOR = new Parcelable.Creator<ShopJsonParams>() {
        @Override
        public ShopJsonParams createFromParcel(Parcel source) {
            return new ShopJsonParams(source);
        }

        @Override
        public ShopJsonParams[] newArray(int size) {
            return new ShopJsonParams[size];
        }
    };
}
