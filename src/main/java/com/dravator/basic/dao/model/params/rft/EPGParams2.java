/*
 * Differs from EPGParams only in sending channelIds instead of channelId. The channel string is
 * put unchanged under "channelIds" next to "dateTime" in the inherited map, and both are parceled
 * after the parent's state.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Programme guide of channels
 */
public class EPGParams2 extends BaseParam implements Parcelable {

    /**
     * Kept as one string; this class neither splits nor joins the ids.
     */
    private String channelIds;
    private String dateTime;

    public EPGParams2() {
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null value goes in if the setter was never used.
        map.put("channelIds", channelIds);
        map.put("dateTime", dateTime);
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
        dest.writeString(this.dateTime);
    }

    protected EPGParams2(Parcel in) {
        // Reads mirror writeToParcel: parent state, then channelIds, then dateTime.
        super(in);
        this.channelIds = in.readString();
        this.dateTime = in.readString();
    }

    public static final Parcelable.Creator<EPGParams2> CREATOR = new Parcelable.Creator<EPGParams2>() {
        @Override
        public EPGParams2 createFromParcel(Parcel source) {
            return new EPGParams2(source);
        }

        @Override
        public EPGParams2[] newArray(int size) {
            return new EPGParams2[size];
        }
    };
}
