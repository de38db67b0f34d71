/*
 * Parcelable request parameters carrying one search word, sent under the "searchWord" key of
 * getMap alongside the base entries.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SearchKeywordSaveParams extends BaseParam{
    private String searchWord;

    public SearchKeywordSaveParams() {
    }

    /**
     * Builds a request for one keyword in a single call. There is no setter, so this constructor
     * or the Parcel constructor is the only way to set searchWord.
     */
    public SearchKeywordSaveParams(String searchWord) {
        this.searchWord = searchWord;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null searchWord still adds the key, with a null value.
        map.put("searchWord",searchWord);
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.searchWord);
    }

    protected SearchKeywordSaveParams(Parcel in) {
        super(in);
        this.searchWord = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android recreate the object from a Parcel by delegating to the protected constructor.
     */
    public static final Parcelable.Creator<SearchKeywordSaveParams> CREATOR = new Parcelable.Creator<SearchKeywordSaveParams>() {
        @Override
        public SearchKeywordSaveParams createFromParcel(Parcel source) {
            return new SearchKeywordSaveParams(source);
        }

        @Override
        public SearchKeywordSaveParams[] newArray(int size) {
            return new SearchKeywordSaveParams[size];
        }
    };
}
