/*
 * Request for content related to one article, filled through setters and passed between components
 * as a Parcelable. The Parcel constructor and writeToParcel handle the same eight fields in the
 * same order: siteId, channelId, deviceId, pageSize, userId, contentId, keyword, size. Only
 * contentId, channelId, keyword and pageSize can be read back.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request for content related to one article.
 */
public class GetRelatedRecomListParams implements Parcelable {
    private String siteId;
    private String channelId;
    private String deviceId;
    /**
     * pageSize and size are separate ints, and both are 0 until set.
     */
    private int pageSize;
    private String userId;
    private String contentId;
    private String keyword;
    private int size;

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getContentId() {
        return contentId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Needed for normal use, because declaring the Parcel constructor removes the implicit
     * no-argument one.
     */
    public GetRelatedRecomListParams() {
    }

    /**
     * Reads by position. Any change to the order or types in writeToParcel must be mirrored here,
     * or later fields get the wrong values.
     */
    protected GetRelatedRecomListParams(Parcel in) {
        siteId = in.readString();
        channelId = in.readString();
        deviceId = in.readString();
        pageSize = in.readInt();
        userId = in.readString();
        contentId = in.readString();
        keyword = in.readString();
        size = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(siteId);
        dest.writeString(channelId);
        dest.writeString(deviceId);
        dest.writeInt(pageSize);
        dest.writeString(userId);
        dest.writeString(contentId);
        dest.writeString(keyword);
        dest.writeInt(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable mechanism looks up this static field to rebuild instances. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<GetRelatedRecomListParams> CREATOR = new Creator<GetRelatedRecomListParams>() {
        @Override
        public GetRelatedRecomListParams createFromParcel(Parcel in) {
            return new GetRelatedRecomListParams(in);
        }

        @Override
        public GetRelatedRecomListParams[] newArray(int size) {
            return new GetRelatedRecomListParams[size];
        }
    };
}
