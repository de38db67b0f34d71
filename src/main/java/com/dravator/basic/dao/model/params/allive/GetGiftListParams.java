/*
 * Adds a single client-side string, jsonUrl, to BaseParam and carries it through a Parcel; getMap
 * is not overridden, so jsonUrl never enters the request map from this class.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Gift list, read from the static JSON at jsonUrl
 */
public class GetGiftListParams extends BaseParam implements Parcelable {

    /**
     * Stays null until setJsonUrl or unparceling assigns it.
     */
    private String jsonUrl;

    public GetGiftListParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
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
        super.writeToParcel(dest, flags);
        // Written after the parent's fields, so the Parcel constructor must read it after
        // super(in); a null jsonUrl round-trips as null.
        dest.writeString(this.jsonUrl);
    }

    protected GetGiftListParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    public static final Parcelable.Creator<GetGiftListParams> CREATOR = new Parcelable.Creator<GetGiftListParams>() {
        @Override
        public GetGiftListParams createFromParcel(Parcel source) {
            return new GetGiftListParams(source);
        }

        @Override
        public GetGiftListParams[] newArray(int size) {
            return new GetGiftListParams[size];
        }
    };
}
