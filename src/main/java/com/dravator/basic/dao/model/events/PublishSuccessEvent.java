/*
 * Parcelable event naming, by mediaId, the media whose page should refresh after a successful
 * publish.
 */
package com.dravator.basic.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Desc 媒体发表稿件成功后刷新媒体本页的EventBus
 */

public class PublishSuccessEvent implements Parcelable {
    //媒体id
    private String mediaId;

    /**
     * The id is stored as given; a null id is allowed and is written and read back as null.
     */
    public PublishSuccessEvent(String mediaId) {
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
        dest.writeString(this.mediaId);
    }

    protected PublishSuccessEvent(Parcel in) {
        this.mediaId = in.readString();
    }

    /**
     * Android rebuilds instances through this CREATOR, which hands the Parcel to the protected
     * constructor that reads mediaId.
     */
    public static final Creator<PublishSuccessEvent> CREATOR = new Creator<PublishSuccessEvent>() {
        @Override
        public PublishSuccessEvent createFromParcel(Parcel source) {
            return new PublishSuccessEvent(source);
        }

        @Override
        public PublishSuccessEvent[] newArray(int size) {
            return new PublishSuccessEvent[size];
        }
    };
}
