/*
 * Parcelable event that names, by id, the media whose subscription data changed; it carries
 * nothing but that id.
 */
package com.dravator.basic.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description : 媒体订阅数据变更后发送此事件
 */
public class MediaChangeEvent implements Parcelable {

    private String mediaId;//媒体id

    public MediaChangeEvent(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a null mediaId round-trips as null through the Parcel
        // constructor.
        dest.writeString(this.mediaId);
    }

    protected MediaChangeEvent(Parcel in) {
        this.mediaId = in.readString();
    }

    /**
     * Android looks up CREATOR by name to rebuild this type from a Parcel, and it delegates to the
     * protected constructor.
     */
    public static final Creator<MediaChangeEvent> CREATOR = new Creator<MediaChangeEvent>() {
        @Override
        public MediaChangeEvent createFromParcel(Parcel source) {
            return new MediaChangeEvent(source);
        }

        @Override
        public MediaChangeEvent[] newArray(int size) {
            return new MediaChangeEvent[size];
        }
    };
}
