/*
 * Describes one live channel entry: its share and play addresses, title and cover images, chat
 * room settings and several int flags. It converts the entry to and from an Android Parcel. Unlike
 * the Result classes in this package it does not extend BaseResponse, so its Parcel data starts
 * directly with its own fields. Setters cover part of the fields so callers can fill an instance
 * by hand. Within this class the remaining fields are assigned only by the Parcel constructor, and
 * writeToParcel and that constructor must list the same nineteen fields in the same order.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class RTFLiveBean implements Parcelable {
    private String shareUrl;
    private String channelName;
    private int type;
    private String id;
    private String url;
    private String createtime;
    private boolean openRecord;
    private int isBroadcastImg;
    private String coverImg;
    private String title;
    private int linkType;
    private String otherUrl;
    private String coverImg_s;
    private String liveProgramName;
    private String roomId;
    private int chatRoomType;
    private int chatType;
    private int shieldStatus;
    /**
     * Set through setRecordSwitch and carried through the Parcel as the last value; this class has
     * no getter for it.
     */
    private String recordSwitch;

    /**
     * Leaves every string null, every int zero and openRecord false, and an instance written in
     * that state reads back with the same values.
     */
    public RTFLiveBean() {
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getCreatetime() {
        return createtime;
    }

    public boolean isOpenRecord() {
        return openRecord;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getTitle() {
        return title;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public int getShieldStatus() {
        return shieldStatus;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBroadcastImg(int isBroadcastImg) {
        this.isBroadcastImg = isBroadcastImg;
    }

    public void setRecordSwitch(String recordSwitch) {
        this.recordSwitch = recordSwitch;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire layout. Strings, ints and the openRecord byte are interleaved,
     * and the Parcel constructor must consume them one for one; for example, type is the third
     * value and must be read with readInt in third place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareUrl);
        dest.writeString(this.channelName);
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.createtime);
        // openRecord becomes 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.openRecord ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isBroadcastImg);
        dest.writeString(this.coverImg);
        dest.writeString(this.title);
        dest.writeInt(this.linkType);
        dest.writeString(this.otherUrl);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.liveProgramName);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeInt(this.shieldStatus);
        dest.writeString(this.recordSwitch);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a string written as null
     * comes back as null.
     */
    protected RTFLiveBean(Parcel in) {
        this.shareUrl = in.readString();
        this.channelName = in.readString();
        this.type = in.readInt();
        this.id = in.readString();
        this.url = in.readString();
        this.createtime = in.readString();
        this.openRecord = in.readByte() != 0;
        this.isBroadcastImg = in.readInt();
        this.coverImg = in.readString();
        this.title = in.readString();
        this.linkType = in.readInt();
        this.otherUrl = in.readString();
        this.coverImg_s = in.readString();
        this.liveProgramName = in.readString();
        this.roomId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.shieldStatus = in.readInt();
        this.recordSwitch = in.readString();
    }

    /**
     * Lets Parcel and typed-list readers build RTFLiveBean instances; newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<RTFLiveBean> CREATOR = new Creator<RTFLiveBean>() {
        @Override
        public RTFLiveBean createFromParcel(Parcel source) {
            return new RTFLiveBean(source);
        }

        @Override
        public RTFLiveBean[] newArray(int size) {
            return new RTFLiveBean[size];
        }
    };
}
