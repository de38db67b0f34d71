/*
 * Holds a keyword for a list request on top of BaseListParam and makes it Parcelable. getMap adds
 * the keyword after the base entries, and the parcel carries it after the base state.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Pai-pai list
 */
public class ObtainAllPaiParams extends BaseListParam implements Parcelable {

    private String keyword;

    public ObtainAllPaiParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when no keyword was set, so the map then holds "keyword" with a null value
        // rather than leaving the key out.
        map.put("keyword", keyword);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
    }

    protected ObtainAllPaiParams(Parcel in) {
        super(in);
        // Read after super(in), matching the write order.
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<ObtainAllPaiParams> CREATOR = new Parcelable.Creator<ObtainAllPaiParams>() {
        @Override
        public ObtainAllPaiParams createFromParcel(Parcel source) {
            return new ObtainAllPaiParams(source);
        }

        @Override
        public ObtainAllPaiParams[] newArray(int size) {
            return new ObtainAllPaiParams[size];
        }
    };
}
