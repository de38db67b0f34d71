/*
 * Asks for the programme guide of one channel on one day. The channel id and a date string are
 * passed through the inherited map, and through a parcel after the parent's state.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Programme guide of a channel on a day
 */
public class EPGParams extends BaseParam implements Parcelable {

    private String channelId;
    /**
     * Passed on exactly as set. No parsing or format check happens here.
     */
    private String dateTime;

    public EPGParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelId", channelId);
        map.put("dateTime", dateTime);
        // Both keys are present even if unset, with null values.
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
        dest.writeString(this.dateTime);
    }

    protected EPGParams(Parcel in) {
        // Parent state first, then channelId and dateTime, matching the write order.
        super(in);
        this.channelId = in.readString();
        this.dateTime = in.readString();
    }

    public static final Parcelable.Creator<EPGParams> CREATOR = new Parcelable.Creator<EPGParams>() {
        @Override
        public EPGParams createFromParcel(Parcel source) {
            return new EPGParams(source);
        }

        @Override
        public EPGParams[] newArray(int size) {
            return new EPGParams[size];
        }
    };
}
