/*
 * Adds a keyword to the paging params of BaseListParam for a video news list. The keyword is added
 * to the request map after the base entries, and it is parcelled after the base state, where the
 * Parcel constructor reads it back.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Video news
 */
public class VideoNewsParams extends BaseListParam implements Parcelable {

    /**
     * Null unless setKeyword is called, in which case the map holds a keyword entry with a null
     * value.
     */
    private String keyword;

    public VideoNewsParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The inherited map gets the base and paging entries before keyword is put, so keyword
        // wins over any base entry of the same name.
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
        // The keyword is written after the base state, and the Parcel constructor reads it at the
        // same position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
    }

    protected VideoNewsParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<VideoNewsParams> CREATOR = new Parcelable.Creator<VideoNewsParams>() {
        @Override
        public VideoNewsParams createFromParcel(Parcel source) {
            return new VideoNewsParams(source);
        }

        @Override
        public VideoNewsParams[] newArray(int size) {
            return new VideoNewsParams[size];
        }
    };
}
