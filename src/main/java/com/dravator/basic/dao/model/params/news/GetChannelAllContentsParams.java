/*
 * Adds channel, keyword and color filters on top of the paging state inherited from BaseListParam.
 * getMap sends only those of channelCode, keyword, channelId and color that are non-empty, while
 * version moves only through the Parcel. The Parcel write and read keep the same order: base data,
 * then the four strings, then version as a long.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

public class GetChannelAllContentsParams extends BaseListParam {
    public String channelCode;
    public String keyword;
    public String channelId;
    /**
     * This is never put into the parameter map. It is kept only across parcelling and through its
     * getter and setter.
     */
    private long version;
    private String color;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getColor() {
        return color;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // TextUtils.isEmpty is true for both null and "", so such values leave no key at all. For
        // example, channelCode "news" with keyword "" adds only channelCode beside whatever the
        // base put.
        if (!TextUtils.isEmpty(channelCode)) {
            map.put("channelCode", channelCode);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextUtils.isEmpty(color)) {
            map.put("color", color);
        }
        return map;
    }

    public long getVersion() {
        return version;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public static final Parcelable.Creator<GetChannelAllContentsParams> CREATOR = new Parcelable.Creator<GetChannelAllContentsParams>() {
        @Override
        public GetChannelAllContentsParams createFromParcel(Parcel source) {
            return new GetChannelAllContentsParams(source);
        }

        @Override
        public GetChannelAllContentsParams[] newArray(int size) {
            return new GetChannelAllContentsParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelCode);
        dest.writeString(this.keyword);
        dest.writeString(this.channelId);
        dest.writeString(this.color);
        // version is written last as a long and read last by the Parcel constructor. Adding a
        // field before it needs the same change in both places.
        dest.writeLong(this.version);
    }

    public GetChannelAllContentsParams() {
    }

    protected GetChannelAllContentsParams(Parcel in) {
        super(in);
        this.channelCode = in.readString();
        this.keyword = in.readString();
        this.channelId = in.readString();
        this.color = in.readString();
        this.version = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
