/*
 * Describes one channel news-list request built on BaseListParam, plus client-side fields: a
 * cached JSON path, a version and three flags. Only channelId reaches the request map. All six
 * fields travel in the Parcel after BaseListParam's part, with the booleans stored as single
 * bytes. clone returns a field-by-field copy.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * News list of a channel; jsonPath, version and the flags stay on the client
 */
public class NewsContentListParams extends BaseListParam implements Parcelable, Cloneable {

    private String channelId;
    private String jsonPath;
    private long version;
    private boolean pullRefresh;
    private boolean requestJson;
    private boolean requestStickyNews;

    /**
     * A blank instance has null strings, version 0 and all three flags false; the catch in clone
     * returns exactly this.
     */
    public NewsContentListParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isPullRefresh() {
        return pullRefresh;
    }

    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    public boolean isRequestStickyNews() {
        return requestStickyNews;
    }

    public void setRequestStickyNews(boolean requestStickyNews) {
        this.requestStickyNews = requestStickyNews;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // jsonPath, version and the three flags are left out of the map; only channelId is added
        // to BaseListParam's entries.
        map.put("channelId", channelId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.jsonPath);
        dest.writeLong(this.version);
        // Each boolean takes one byte, 1 for true and 0 for false; the constructor reads any
        // nonzero byte as true.
        dest.writeByte(this.pullRefresh ? (byte) 1 : (byte) 0);
        dest.writeByte(this.requestJson ? (byte) 1 : (byte) 0);
        dest.writeByte(this.requestStickyNews ? (byte) 1 : (byte) 0);
    }

    protected NewsContentListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.jsonPath = in.readString();
        this.version = in.readLong();
        // Reads follow the write order: channelId, jsonPath, version, then pullRefresh,
        // requestJson and requestStickyNews.
        this.pullRefresh = in.readByte() != 0;
        this.requestJson = in.readByte() != 0;
        this.requestStickyNews = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NewsContentListParams> CREATOR = new Parcelable.Creator<NewsContentListParams>() {
        @Override
        public NewsContentListParams createFromParcel(Parcel source) {
            return new NewsContentListParams(source);
        }

        @Override
        public NewsContentListParams[] newArray(int size) {
            return new NewsContentListParams[size];
        }
    };

    @Override
    public Object clone() {
        // Shallow copy: the fields are shared with this object.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The fallback returns a blank instance, so a copy made this way loses every field
            // value.
            return new NewsContentListParams();
        }
    }
}
