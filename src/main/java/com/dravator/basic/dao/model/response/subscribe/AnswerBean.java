/*
 * Holds one answer record: content, createTime, an int duration, fileUrl, id, mediaId and an int
 * readState, exposed through getters only. writeToParcel and the Parcel constructor pass these
 * seven values in the same order. AnswerResponse rebuilds its list through this class's CREATOR.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerBean implements Parcelable {

    private String content;
    private String createTime;
    private int duration;
    private String fileUrl;
    private String id;
    private String mediaId;
    private int readState;

    public AnswerBean() {
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getReadState() {
        return readState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is content, createTime, duration, fileUrl, id, mediaId, readState, with the
        // two ints in the third and seventh slots. A field inserted anywhere shifts every later
        // slot, so the constructor has to change at the same place.
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.duration);
        dest.writeString(this.fileUrl);
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeInt(this.readState);
    }

    protected AnswerBean(Parcel in) {
        this.content = in.readString();
        this.createTime = in.readString();
        this.duration = in.readInt();
        this.fileUrl = in.readString();
        this.id = in.readString();
        this.mediaId = in.readString();
        this.readState = in.readInt();
    }

    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel source) {
            return new AnswerBean(source);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };
}
