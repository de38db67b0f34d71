/*
 * Holds an audio id, a channel id and a group id, each set by its own setter, and turns them into
 * request map entries and Parcel data. getMap runs the base getMap first so the inherited map
 * holds the base entries, then puts the three ids with no null checks. After the base state,
 * writeToParcel and the protected constructor agree on the order audioId, channelId, groupId.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Audios around one of a topic
 */
public class GetTopicAudioAroundParams extends BaseParam implements Parcelable {

    private String audioId;
    private String channelId;
    private String groupId;

    public GetTopicAudioAroundParams() {
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("audioId", audioId);
        map.put("channelId", channelId);
        // A setter that was never called leaves a null, and that null still lands in the map as a
        // key with a null value.
        map.put("groupId", groupId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.audioId);
        dest.writeString(this.channelId);
        dest.writeString(this.groupId);
    }

    protected GetTopicAudioAroundParams(Parcel in) {
        super(in);
        this.audioId = in.readString();
        this.channelId = in.readString();
        this.groupId = in.readString();
    }

    /**
     * CREATOR rebuilds through the protected constructor, so the read order there is what puts
     * each id back in its field.
     */
    public static final Parcelable.Creator<GetTopicAudioAroundParams> CREATOR = new Parcelable.Creator<GetTopicAudioAroundParams>() {
        @Override
        public GetTopicAudioAroundParams createFromParcel(Parcel source) {
            return new GetTopicAudioAroundParams(source);
        }

        @Override
        public GetTopicAudioAroundParams[] newArray(int size) {
            return new GetTopicAudioAroundParams[size];
        }
    };
}
