/*
 * Gathers search criteria for community content into a request map and lets the object cross
 * component boundaries as a Parcelable. The criteria are a keyword, page number and size, content
 * types, channel ids and codes, and a color. getMap builds on the base getMap. The parcel path
 * writes the BaseParam part and then the seven strings in an order that differs from the map
 * order; only the write and read sides need to agree.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CommunitySearchParams extends BaseParam {
    private String keyword;//关键字

    private String pageNum;//第几页
    private String pageSize;//每页数据量

    /**
     * Like the channel fields below, this is a single string handed to the map unchanged; no
     * splitting or joining happens here.
     */
    private String contentTypes;//内容类型

    private String channelIds;//频道ids
    private String channelCodes;//频道codes

    private String color;//颜色

    @Override
    public HashMap<String, String> getMap() {
        // The base result is ignored and all seven keys are put into the inherited map
        // unconditionally, so any unset criterion is sent as a null value rather than omitted. The
        // order of these put calls has no effect, since HashMap keeps no insertion order.
        super.getMap();
        map.put("keyword", keyword);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("channelIds", channelIds);
        map.put("contentTypes", contentTypes);
        map.put("channelCodes", channelCodes);
        map.put("color", color);
        return map;
    }

    public String getChannelCodes() {
        return channelCodes;
    }

    public String getChannelIds() {
        return channelIds;
    }

    public String getColor() {
        return color;
    }

    public String getContentTypes() {
        return contentTypes;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setChannelCodes(String channelCodes) {
        this.channelCodes = channelCodes;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContentTypes(String contentTypes) {
        this.contentTypes = contentTypes;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public CommunitySearchParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is keyword, pageNum, pageSize, color, channelCodes, channelIds,
        // contentTypes, and the constructor below reads in exactly this sequence. Adding a field
        // means inserting it at the same position on both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeString(this.pageNum);
        dest.writeString(this.pageSize);
        dest.writeString(this.color);
        dest.writeString(this.channelCodes);
        dest.writeString(this.channelIds);
        dest.writeString(this.contentTypes);
    }

    protected CommunitySearchParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.pageNum = in.readString();
        this.pageSize = in.readString();
        this.color = in.readString();
        this.channelCodes = in.readString();
        this.channelIds = in.readString();
        this.contentTypes = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR by name to unparcel this class. createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<CommunitySearchParams> CREATOR = new Parcelable.Creator<CommunitySearchParams>() {
        @Override
        public CommunitySearchParams createFromParcel(Parcel source) {
            return new CommunitySearchParams(source);
        }

        @Override
        public CommunitySearchParams[] newArray(int size) {
            return new CommunitySearchParams[size];
        }
    };
}
