/*
 * Describes one on-demand program item with ids, title, summary, play and cover addresses, chat
 * room settings, a period string, a path and a local selection flag. It converts the item to and
 * from an Android Parcel. It does not extend BaseResponse, so its Parcel data holds only its own
 * seventeen fields. Callers can fill several fields by hand through the setters, and writeToParcel
 * and the Parcel constructor keep the same order so each value arrives in its own field.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class VodProgramBean implements Parcelable {
    private String id;
    private String createtime;
    private String shareUrl;
    private String title;
    private String summary;
    private String playUrl;
    private String coverImg;
    /**
     * Selection state set through setSelect and kept across parceling as one byte.
     */
    private boolean select;
    private String channelId;
    private String programId;
    private int type;
    private String roomId;
    private int chatRoomType;
    private int chatType;
    private String period;
    private String coverImg_s;
    /**
     * Written by setPath and carried through the Parcel as the last value; this class has no
     * getter for it.
     */
    private String path;

    /**
     * Leaves strings null, ints zero and select false until the setters or the Parcel constructor
     * fill them.
     */
    public VodProgramBean() {
    }

    public String getId() {
        return id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public boolean isSelect() {
        return select;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getProgramId() {
        return programId;
    }

    public int getType() {
        return type;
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

    public String getPeriod() {
        return period;
    }

    public String getCoverImg_s() {
        return coverImg_s;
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

    public void setPath(String path) {
        this.path = path;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.createtime);
        dest.writeString(this.shareUrl);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.playUrl);
        dest.writeString(this.coverImg);
        // True becomes byte 1 and false byte 0, and the reader maps any nonzero byte back to true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.channelId);
        dest.writeString(this.programId);
        // type is the first int in the layout, after nine strings and the select byte, and the
        // reader must call readInt at the same point.
        dest.writeInt(this.type);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeString(this.period);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.path);
    }

    /**
     * Mirrors writeToParcel field by field. Swapping two reads of the same kind, such as title and
     * summary, would not fail but would silently put each value in the other field.
     */
    protected VodProgramBean(Parcel in) {
        this.id = in.readString();
        this.createtime = in.readString();
        this.shareUrl = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.playUrl = in.readString();
        this.coverImg = in.readString();
        this.select = in.readByte() != 0;
        this.channelId = in.readString();
        this.programId = in.readString();
        this.type = in.readInt();
        this.roomId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.period = in.readString();
        this.coverImg_s = in.readString();
        this.path = in.readString();
    }

    /**
     * VodProgramListResult uses this through createTypedArrayList to rebuild each list element.
     */
    public static final Creator<VodProgramBean> CREATOR = new Creator<VodProgramBean>() {
        @Override
        public VodProgramBean createFromParcel(Parcel source) {
            return new VodProgramBean(source);
        }

        @Override
        public VodProgramBean[] newArray(int size) {
            return new VodProgramBean[size];
        }
    };
}
