/*
 * Holds identifiers for an audio item: channelCode, channelId, mediaId and topicId, plus an int
 * fromType. The int constructor sets only fromType, and the setters fill the other ids except
 * channelCode. channelCode has no setter and gets a value only from the Parcel constructor.
 * writeToParcel and the Parcel constructor pass the five fields in the same order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioBean implements Parcelable {

    private String channelCode;
    private String channelId;
    private int fromType;
    private String mediaId;
    private String topicId;

    /**
     * Leaves every string field null; channelId, mediaId and topicId are then filled through the
     * setters as needed.
     */
    public AudioBean(int fromType) {
        this.fromType = fromType;
    }

    public AudioBean() {
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getFromType() {
        return fromType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // channelCode has no setter, so it is written with whatever value the Parcel constructor
        // gave it, or null for an instance built by either other constructor.
        dest.writeString(this.channelCode);
        dest.writeString(this.channelId);
        dest.writeInt(this.fromType);
        dest.writeString(this.mediaId);
        dest.writeString(this.topicId);
    }

    protected AudioBean(Parcel in) {
        this.channelCode = in.readString();
        this.channelId = in.readString();
        this.fromType = in.readInt();
        this.mediaId = in.readString();
        this.topicId = in.readString();
    }

    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel source) {
            return new AudioBean(source);
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };
}
