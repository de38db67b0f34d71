/*
 * Holds one message record: content, createTime, id, mediaId and an int readState, exposed through
 * getters only. writeToParcel and the Parcel constructor move these five values in the same order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaveMessageBean implements Parcelable {

    private String content;
    private String createTime;
    private String id;
    private String mediaId;
    /**
     * With no setter, readState stays 0 on an instance from the no-arg constructor and is assigned
     * only by the Parcel constructor.
     */
    private int readState;

    public LeaveMessageBean() {
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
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
        // Four strings are written, then the int. The layout matches AnswerBean's except that
        // AnswerBean also carries duration and fileUrl, so a parcel of one cannot be read as the
        // other.
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeInt(this.readState);
    }

    protected LeaveMessageBean(Parcel in) {
        this.content = in.readString();
        this.createTime = in.readString();
        this.id = in.readString();
        this.mediaId = in.readString();
        this.readState = in.readInt();
    }

    public static final Creator<LeaveMessageBean> CREATOR = new Creator<LeaveMessageBean>() {
        @Override
        public LeaveMessageBean createFromParcel(Parcel source) {
            return new LeaveMessageBean(source);
        }

        @Override
        public LeaveMessageBean[] newArray(int size) {
            return new LeaveMessageBean[size];
        }
    };
}
