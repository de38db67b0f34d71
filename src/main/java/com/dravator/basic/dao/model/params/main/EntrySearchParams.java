/*
 * Adds a keyword to BaseParam, set by constructor or setter, placed in the request map under
 * "keyword" and parceled after the parent's fields.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Search of entries by keyword
 */
public class EntrySearchParams extends BaseParam implements Parcelable {

    private String keyword;

    public EntrySearchParams() {
    }

    /**
     * Same as the no-arg constructor followed by setKeyword.
     */
    public EntrySearchParams(String keyword) {
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put after the parent call into the inherited map, which is then returned; a keyword
        // never set becomes a null value, which HashMap allows.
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

    protected EntrySearchParams(Parcel in) {
        super(in);
        // Reads the keyword where writeToParcel wrote it, right after super(in).
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<EntrySearchParams> CREATOR = new Parcelable.Creator<EntrySearchParams>() {
        @Override
        public EntrySearchParams createFromParcel(Parcel source) {
            return new EntrySearchParams(source);
        }

        @Override
        public EntrySearchParams[] newArray(int size) {
            return new EntrySearchParams[size];
        }
    };
}
