/*
 * Requests the style cards of a channel identified by channel id, channel code and site code. It
 * also keeps a cached JSON path, a version and a pullRefresh flag for client use. getMap adds only
 * the three identifiers to BaseParam's entries, while the Parcel carries BaseParam's part and then
 * all six fields. Every field has both a getter and a setter.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Style cards of a channel; styleCardJsonPath, version and pullRefresh stay on the client
 */
public class NewsStyleCardParams extends BaseParam implements Parcelable {

    private String channelId;
    private String channelCode;
    private String siteCode;
    private String styleCardJsonPath;
    /**
     * A long that never enters the request map; it exists only in the object and its Parcel form,
     * and defaults to 0.
     */
    private long version;
    private boolean pullRefresh;

    public NewsStyleCardParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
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

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelId", channelId);
        map.put("channelCode", channelCode);
        map.put("siteCode", siteCode);
        // styleCardJsonPath, version and pullRefresh are not put here; an unset identifier is put
        // as a null value.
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
        dest.writeString(this.channelCode);
        dest.writeString(this.siteCode);
        dest.writeString(this.styleCardJsonPath);
        dest.writeLong(this.version);
        // pullRefresh is written last as one byte, 1 or 0, and read back with readByte() != 0.
        dest.writeByte(this.pullRefresh ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads run channelId, channelCode, siteCode, styleCardJsonPath, version, pullRefresh. The
     * four strings are adjacent, so any reordering among them would silently mix up their values.
     */
    protected NewsStyleCardParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.siteCode = in.readString();
        this.styleCardJsonPath = in.readString();
        this.version = in.readLong();
        this.pullRefresh = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NewsStyleCardParams> CREATOR = new Parcelable.Creator<NewsStyleCardParams>() {
        @Override
        public NewsStyleCardParams createFromParcel(Parcel source) {
            return new NewsStyleCardParams(source);
        }

        @Override
        public NewsStyleCardParams[] newArray(int size) {
            return new NewsStyleCardParams[size];
        }
    };
}
