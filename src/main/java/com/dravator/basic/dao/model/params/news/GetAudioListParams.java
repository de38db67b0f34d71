/*
 * Collects channelId, audioId and channelCode into a string parameter map for an audio-list query,
 * and carries them between Android components as a Parcelable. getMap runs the base getMap first
 * and then adds the three ids to the inherited map. writeToParcel and the Parcel constructor move
 * the same three strings in one fixed order after the base class's own data.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetAudioListParams extends BaseParam {
    private String channelId;
    private String audioId;
    private String channelCode;

    public String getAudioId() {
        return audioId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // This runs first, so if the base writes any of these keys into map, the values put below
        // replace them. Null fields are still put, as keys with null values.
        super.getMap();
        map.put("channelId", channelId);
        map.put("audioId", audioId);
        map.put("channelCode",channelCode);
        return map;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public static final Parcelable.Creator<GetAudioListParams> CREATOR = new Parcelable.Creator<GetAudioListParams>() {
        @Override
        public GetAudioListParams createFromParcel(Parcel source) {
            return new GetAudioListParams(source);
        }

        @Override
        public GetAudioListParams[] newArray(int size) {
            return new GetAudioListParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Parcel constructor reads channelId, audioId and channelCode in exactly this order.
        // Changing one side without the other shifts every later value.
        dest.writeString(channelId);
        dest.writeString(audioId);
        dest.writeString(channelCode);
    }

    protected GetAudioListParams(Parcel in) {
        // This must come first because writeToParcel lets the base write its data before this
        // class's strings.
        super(in);
        channelId = in.readString();
        audioId = in.readString();
        channelCode = in.readString();
    }

    public GetAudioListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
