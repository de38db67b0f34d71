/*
 * Carries a search keyword on top of the list parameters from BaseListParam, both as a request map
 * and as a Parcel. getMap adds the keyword after the base entries. The Parcel round trip keeps the
 * base fields first and the keyword last.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Live search
 */
public class SearchLiveTypeParams extends BaseListParam implements Parcelable {

    private String keyword;

    public SearchLiveTypeParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The inherited list entries go in before the keyword is put.
        super.getMap();
        // An unset keyword is put as a null value, which HashMap allows.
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

    protected SearchLiveTypeParams(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the keyword after the base fields.
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<SearchLiveTypeParams> CREATOR = new Parcelable.Creator<SearchLiveTypeParams>() {
        @Override
        public SearchLiveTypeParams createFromParcel(Parcel source) {
            return new SearchLiveTypeParams(source);
        }

        @Override
        public SearchLiveTypeParams[] newArray(int size) {
            return new SearchLiveTypeParams[size];
        }
    };
}
