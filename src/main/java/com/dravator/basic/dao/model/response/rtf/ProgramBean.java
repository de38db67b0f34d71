/*
 * Holds one program entry with its ids, room and chat settings, image and play addresses and a
 * local selection flag, and flattens it to and from an Android Parcel. The writeToParcel method
 * and the Parcel constructor walk the same fifteen fields in the same order. Parcel stores values
 * without names, so any field that is added, removed or moved must change on both sides, or every
 * later field reads the wrong bytes. ProgramListResult and VodCategoryListResult use the CREATOR
 * to rebuild their lists of this type.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramBean implements Parcelable {
    private int isLiving;
    private String channelId;
    private String roomId;
    private int chatRoomType;
    private int chatType;
    private String id;
    private String cover;
    private String programName;
    private String shareUrl;
    private String cover_s;
    /**
     * Selection state that callers change through setSelect; it survives parceling as a single
     * byte.
     */
    private boolean select;
    private String coverImg;
    private String createtime;
    private String playUrl;
    private String title;

    public ProgramBean() {
    }

    public int getIsLiving() {
        return isLiving;
    }

    public String getChannelId() {
        return channelId;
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

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getProgramName() {
        return programName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCover_s() {
        return cover_s;
    }

    public boolean isSelect() {
        return select;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isLiving);
        dest.writeString(this.channelId);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeString(this.id);
        dest.writeString(this.cover);
        dest.writeString(this.programName);
        dest.writeString(this.shareUrl);
        dest.writeString(this.cover_s);
        // Booleans go out as a byte through writeByte, true as 1 and false as 0.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.coverImg);
        dest.writeString(this.createtime);
        dest.writeString(this.playUrl);
        dest.writeString(this.title);
    }

    protected ProgramBean(Parcel in) {
        this.isLiving = in.readInt();
        this.channelId = in.readString();
        this.roomId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.id = in.readString();
        this.cover = in.readString();
        this.programName = in.readString();
        this.shareUrl = in.readString();
        this.cover_s = in.readString();
        // Any nonzero byte reads as true, so the 1 written above comes back as true and the 0 as
        // false.
        this.select = in.readByte() != 0;
        this.coverImg = in.readString();
        this.createtime = in.readString();
        this.playUrl = in.readString();
        this.title = in.readString();
    }

    /**
     * Parcel readers, including createTypedArrayList in the list results, use this to rebuild
     * instances; newArray allocates an array of nulls of the given size.
     */
    public static final Creator<ProgramBean> CREATOR = new Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(Parcel source) {
            return new ProgramBean(source);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };
}
