/*
 * One schedule entry: a title, start and end times as longs, an id, a playback url, a creation
 * time string, a shield flag, a channel id and an int named isBroadcastImg. Several fields have
 * setters so entries can be built in code as well as parsed, and the whole entry is parcelled
 * field by field in declaration order.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class EPGBean implements Parcelable {
    private String title;
    private long startTime;
    private long endTime;
    private String id;
    private String playBackUrl;
    private String createtime;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean shield;
    private String channelId;
    /**
     * An int, not a boolean, written with writeInt; its possible values are not defined here.
     */
    private int isBroadcastImg;

    public EPGBean() {
    }

    public String getTitle() {
        return title;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public String getCreatetime() {
        return createtime;
    }

    public boolean isShield() {
        return shield;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBroadcastImg(int isBroadcastImg) {
        this.isBroadcastImg = isBroadcastImg;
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
        dest.writeString(this.title);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.id);
        dest.writeString(this.playBackUrl);
        dest.writeString(this.createtime);
        dest.writeByte(this.shield ? (byte) 1 : (byte) 0);
        dest.writeString(this.channelId);
        dest.writeInt(this.isBroadcastImg);
    }

    /**
     * Reads nine values in the order writeToParcel writes them; the two longs sit between title
     * and id, so misplacing them would misalign every value after them.
     */
    protected EPGBean(Parcel in) {
        this.title = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.id = in.readString();
        this.playBackUrl = in.readString();
        this.createtime = in.readString();
        this.shield = in.readByte() != 0;
        this.channelId = in.readString();
        this.isBroadcastImg = in.readInt();
    }

    public static final Creator<EPGBean> CREATOR = new Creator<EPGBean>() {
        @Override
        public EPGBean createFromParcel(Parcel source) {
            return new EPGBean(source);
        }

        @Override
        public EPGBean[] newArray(int size) {
            return new EPGBean[size];
        }
    };
}
