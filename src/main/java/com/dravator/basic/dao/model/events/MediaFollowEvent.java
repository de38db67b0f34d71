/*
 * Parcelable event reporting a media item's subscription state by mediaId, with an optional list
 * position. The two-argument constructor leaves position at 0 and the three-argument one sets it.
 * Serialization writes mediaId, isSubscribe and position in that order, and the Parcel constructor
 * reads them back in the same order.
 */
package com.dravator.basic.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaFollowEvent implements Parcelable {
    //媒体id
    private String mediaId;
    //订阅状态
    private int isSubscribe;
    //位置
    private int position;

    /**
     * position is not set here and stays 0, the same value a real first position would have.
     */
    public MediaFollowEvent(String mediaId, int isSubscribe) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
    }

    /**
     * isSubscribe is an int flag rather than a boolean; callers set its values and this class does
     * not constrain them.
     */
    public int getIsSubscribe() {
        return isSubscribe;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getPosition() {
        return position;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mediaId);
        dest.writeInt(this.isSubscribe);
        dest.writeInt(this.position);
    }

    public MediaFollowEvent(String mediaId, int isSubscribe, int position) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
        this.position = position;
    }

    protected MediaFollowEvent(Parcel in) {
        this.mediaId = in.readString();
        this.isSubscribe = in.readInt();
        this.position = in.readInt();
    }

    public static final Creator<MediaFollowEvent> CREATOR = new Creator<MediaFollowEvent>() {
        @Override
        public MediaFollowEvent createFromParcel(Parcel in) {
            return new MediaFollowEvent(in);
        }

        @Override
        public MediaFollowEvent[] newArray(int size) {
            return new MediaFollowEvent[size];
        }
    };
}
