/*
 * Asks for the properties of contents given as one contentIds string. getMap adds it to
 * BaseParam's entries, and the Parcel carries it after BaseParam's part.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Properties (counts, states) of contents
 */
public class NewsPropertiesParams extends BaseParam implements Parcelable {

    /**
     * Held and sent as a single string, with no splitting or checking here. If unset, it goes into
     * the map as a null value.
     */
    private String contentIds;

    public NewsPropertiesParams() {
    }

    public String getContentIds() {
        return contentIds;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentIds", contentIds);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay the only write after the super call, matching the single readString in the
        // constructor.
        dest.writeString(this.contentIds);
    }

    protected NewsPropertiesParams(Parcel in) {
        super(in);
        this.contentIds = in.readString();
    }

    public static final Parcelable.Creator<NewsPropertiesParams> CREATOR = new Parcelable.Creator<NewsPropertiesParams>() {
        @Override
        public NewsPropertiesParams createFromParcel(Parcel source) {
            return new NewsPropertiesParams(source);
        }

        @Override
        public NewsPropertiesParams[] newArray(int size) {
            return new NewsPropertiesParams[size];
        }
    };
}
