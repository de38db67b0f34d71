/*
 * Adds a search keyword to the paging params of BaseListParam. The keyword goes into the request
 * map after the base entries, and it is parcelled after the base state at the point where the
 * Parcel constructor reads it back.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Topic list
 */
public class TopicListParams extends BaseListParam implements Parcelable {

    /**
     * Null until setKeyword is called; the map then still carries a keyword key with a null value.
     */
    private String keyword;

    public TopicListParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Puts the base and paging entries in the inherited map first; keyword is added last and
        // replaces any same-named base entry.
        super.getMap();
        map.put("keyword", keyword);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state is written first and the keyword after it, in the order the Parcel
        // constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
    }

    protected TopicListParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<TopicListParams> CREATOR = new Parcelable.Creator<TopicListParams>() {
        @Override
        public TopicListParams createFromParcel(Parcel source) {
            return new TopicListParams(source);
        }

        @Override
        public TopicListParams[] newArray(int size) {
            return new TopicListParams[size];
        }
    };
}
