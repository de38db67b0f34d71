/*
 * Holds a channel id, live URL, chat settings, cover, start and end times, close flag, countdown
 * text, name, room and share data, and parcels them in declaration order. The two times are longs
 * written with writeLong, so each must be read with readLong at the same position. Reading either
 * with readInt would shift every later field. Only the two times have setters.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class TelevisionRadioProgramBean implements Parcelable {

    private String channelId;
    private String channelLiveUrl;
    private int chatRoomType;
    private int chatType;
    private String cover_s;
    private long endTime;
    private String id;
    private int isClose;
    private String liveCountDown;
    private String programName;
    private String roomId;
    private String shareUrl;
    private long startTime;
    private int type;

    public TelevisionRadioProgramBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelLiveUrl() {
        return channelLiveUrl;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCover_s() {
        return cover_s;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getIsClose() {
        return isClose;
    }

    public String getLiveCountDown() {
        return liveCountDown;
    }

    public String getProgramName() {
        return programName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    /**
     * These two setters are the only ones. The other fields are assigned in the shown code only by
     * the Parcel constructor.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // endTime is written before startTime, following declaration order, and the constructor
        // reads them in that same order.
        dest.writeString(this.channelId);
        dest.writeString(this.channelLiveUrl);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeString(this.cover_s);
        dest.writeLong(this.endTime);
        dest.writeString(this.id);
        dest.writeInt(this.isClose);
        dest.writeString(this.liveCountDown);
        dest.writeString(this.programName);
        dest.writeString(this.roomId);
        dest.writeString(this.shareUrl);
        dest.writeLong(this.startTime);
        dest.writeInt(this.type);
    }

    protected TelevisionRadioProgramBean(Parcel in) {
        this.channelId = in.readString();
        this.channelLiveUrl = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.cover_s = in.readString();
        // endTime comes before startTime here, as in writeToParcel. Reordering these reads by
        // meaning would swap the two times.
        this.endTime = in.readLong();
        this.id = in.readString();
        this.isClose = in.readInt();
        this.liveCountDown = in.readString();
        this.programName = in.readString();
        this.roomId = in.readString();
        this.shareUrl = in.readString();
        this.startTime = in.readLong();
        this.type = in.readInt();
    }

    /**
     * Lets Android rebuild instances and arrays of this type from a Parcel.
     */
    public static final Creator<TelevisionRadioProgramBean> CREATOR = new Creator<TelevisionRadioProgramBean>() {
        @Override
        public TelevisionRadioProgramBean createFromParcel(Parcel source) {
            return new TelevisionRadioProgramBean(source);
        }

        @Override
        public TelevisionRadioProgramBean[] newArray(int size) {
            return new TelevisionRadioProgramBean[size];
        }
    };
}
