/*
 * Adds a keyword to the list base's request map and carries two client-side booleans that getMap
 * never sends. getMap fills the inherited map through the base getMap, then puts "keyword". Both
 * booleans still cross the Parcel, so their state survives a round trip even though the request
 * map lacks them.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Hot list; the flags stay on the client
 */
public class HotListParams extends BaseListParam implements Parcelable {

    private String keyword;
    /**
     * needCache and pullRefresh are read through their is-getters and never enter the map from
     * getMap.
     */
    private boolean needCache;
    private boolean pullRefresh;

    public HotListParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    public boolean isPullRefresh() {
        return pullRefresh;
    }

    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    @Override
    public HashMap<String, String> getMap() {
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
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        // Each flag is stored as one byte: true as 1, false as 0.
        dest.writeByte(this.needCache ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pullRefresh ? (byte) 1 : (byte) 0);
    }

    protected HotListParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        // Any nonzero byte reads as true, so a written 1 gives true and a written 0 gives false.
        this.needCache = in.readByte() != 0;
        this.pullRefresh = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HotListParams> CREATOR = new Parcelable.Creator<HotListParams>() {
        @Override
        public HotListParams createFromParcel(Parcel source) {
            return new HotListParams(source);
        }

        @Override
        public HotListParams[] newArray(int size) {
            return new HotListParams[size];
        }
    };
}
