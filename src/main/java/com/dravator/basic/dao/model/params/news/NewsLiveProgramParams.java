/*
 * Asks for live programmes by a single channelIds string, which is added to BaseParam's map
 * entries and parcelled after BaseParam's part.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Live programmes of channels
 */
public class NewsLiveProgramParams extends BaseParam implements Parcelable {

    /**
     * Held and sent as one string; getMap passes it through unchanged, with no splitting or
     * joining here.
     */
    private String channelIds;

    public NewsLiveProgramParams() {
    }

    public String getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Its return value is dropped; the inherited map field is extended in place and returned.
        super.getMap();
        map.put("channelIds", channelIds);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelIds);
    }

    /**
     * super(in) comes first to match writeToParcel, which writes BaseParam's part before
     * channelIds.
     */
    protected NewsLiveProgramParams(Parcel in) {
        super(in);
        this.channelIds = in.readString();
    }

    public static final Parcelable.Creator<NewsLiveProgramParams> CREATOR = new Parcelable.Creator<NewsLiveProgramParams>() {
        @Override
        public NewsLiveProgramParams createFromParcel(Parcel source) {
            return new NewsLiveProgramParams(source);
        }

        @Override
        public NewsLiveProgramParams[] newArray(int size) {
            return new NewsLiveProgramParams[size];
        }
    };
}
