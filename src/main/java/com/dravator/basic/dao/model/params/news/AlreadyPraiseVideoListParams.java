/*
 * Pages through liked videos: getMap turns page number, page size and channel into string entries
 * on top of the base map. The contentType entry is the fixed value 4 on every call, while the
 * contentType field travels only through the Parcel. The Parcel constructor and the readFromParcel
 * override both restore pageNum, pageSize, contentType, channelId in the order writeToParcel
 * writes them, so all three must change together.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 已经点赞的视频列表
 */
public class AlreadyPraiseVideoListParams extends BaseParam implements Parcelable, Cloneable {

    /**
     * pageNum : 1
     * pageSize : 10
     */
    private int pageNum;
    private int pageSize;
    private int contentType;

    public String getChannelId() {
        return channelId;
    }

    public int getContentType() {
        return contentType;
    }

    private String channelId;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // String.valueOf on the ints means unset values go out as "0"; a fresh instance sends
        // pageNum "0" and pageSize "0".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // channelId is put even when null, which gives a null-valued entry.
        map.put("channelId", channelId);
        map.put("contentType", String.valueOf(4));
        return map;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public AlreadyPraiseVideoListParams() {
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.pageNum = source.readInt();
        this.pageSize = source.readInt();
        this.contentType = source.readInt();
        this.channelId = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.contentType);
        dest.writeString(this.channelId);
    }

    protected AlreadyPraiseVideoListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.contentType = in.readInt();
        this.channelId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AlreadyPraiseVideoListParams> CREATOR = new Parcelable.Creator<AlreadyPraiseVideoListParams>() {
        @Override
        public AlreadyPraiseVideoListParams createFromParcel(Parcel source) {
            return new AlreadyPraiseVideoListParams(source);
        }

        @Override
        public AlreadyPraiseVideoListParams[] newArray(int size) {
            return new AlreadyPraiseVideoListParams[size];
        }
    };
}
