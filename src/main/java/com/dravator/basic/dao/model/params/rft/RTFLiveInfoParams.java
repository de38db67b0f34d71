/*
 * Request parameters holding only a channel id. getMap adds it under the key channelId to the
 * inherited query map, and the Parcelable methods write and read it after the base class fields.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class RTFLiveInfoParams extends BaseParam {

    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call's return value is ignored, and the entry is added to the inherited map
        // field, which is the object returned.
        super.getMap();
        map.put("channelId", channelId);
        return map;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
    }

    public RTFLiveInfoParams() {
    }

    protected RTFLiveInfoParams(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the channel id after the base fields.
        this.channelId = in.readString();
    }

    public static final Parcelable.Creator<RTFLiveInfoParams> CREATOR = new Parcelable.Creator<RTFLiveInfoParams>() {
        @Override
        public RTFLiveInfoParams createFromParcel(Parcel source) {
            return new RTFLiveInfoParams(source);
        }

        @Override
        public RTFLiveInfoParams[] newArray(int size) {
            return new RTFLiveInfoParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
