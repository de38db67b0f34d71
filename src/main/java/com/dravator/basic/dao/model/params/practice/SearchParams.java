/*
 * Holds an institute name for a search request. getMap adds it as "instituteName" to the inherited
 * map, and the parcel methods write and read it after the parent's state.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Search of institutes
 */
public class SearchParams extends BaseParam implements Parcelable {

    /**
     * Null until setInstituteName is called; a null name is still put into the map, as a null
     * value.
     */
    private String instituteName;

    public SearchParams() {
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("instituteName", instituteName);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.instituteName);
    }

    protected SearchParams(Parcel in) {
        // Must mirror writeToParcel's order: parent state first, then the one string.
        super(in);
        this.instituteName = in.readString();
    }

    public static final Parcelable.Creator<SearchParams> CREATOR = new Parcelable.Creator<SearchParams>() {
        @Override
        public SearchParams createFromParcel(Parcel source) {
            return new SearchParams(source);
        }

        @Override
        public SearchParams[] newArray(int size) {
            return new SearchParams[size];
        }
    };
}
