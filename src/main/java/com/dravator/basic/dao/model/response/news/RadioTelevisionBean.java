/*
 * Holds twenty string and int fields as a mutable data object and carries them between Android
 * components through a Parcel. writeToParcel flattens the fields in a fixed sequence, and the
 * protected Parcel constructor reads them back in that same sequence, so the two lists must always
 * be edited together. CREATOR is the entry point the platform calls to rebuild instances and
 * arrays.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class RadioTelevisionBean implements Parcelable {

    private String channelId;
    private String channelName;
    private int chatRoomType;
    private int chatType;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    private String path;
    private String programId;
    private String roomId;
    private String shareUrl;
    private String summary;
    private String title;
    private int type;
    private String url;
    private String mCoverImg1;
    private String mCoverImg2;
    private String mCoverImg3;
    private String liveProgramName;

    /**
     * The public no-argument constructor leaves every field at null or 0; in the shown code only
     * the nine setters below and the Parcel constructor assign values.
     */
    public RadioTelevisionBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getProgramId() {
        return programId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getmCoverImg1() {
        return mCoverImg1;
    }

    public String getmCoverImg2() {
        return mCoverImg2;
    }

    public String getmCoverImg3() {
        return mCoverImg3;
    }

    /**
     * Only some fields have setters. channelName, id, title, url, summary, path, createtime,
     * coverImg_s and the three numbered cover images are assigned in the shown code only when read
     * from a Parcel.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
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

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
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

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes follow declaration order. Strings may be null, because writeString records null
        // and readString returns it. The three ints sit at positions three, four and fifteen, and
        // the flags argument is not used.
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeString(this.programId);
        dest.writeString(this.roomId);
        dest.writeString(this.shareUrl);
        dest.writeString(this.summary);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg2);
        dest.writeString(this.mCoverImg3);
        dest.writeString(this.liveProgramName);
    }

    /**
     * Rebuilds an instance by reading each value in exactly the order writeToParcel wrote it. A
     * Parcel carries no field names, so swapping two reads of the same kind, such as channelId and
     * channelName, silently swaps their values. A mismatch between an int and a string read shifts
     * every later field.
     */
    protected RadioTelevisionBean(Parcel in) {
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        this.path = in.readString();
        this.programId = in.readString();
        this.roomId = in.readString();
        this.shareUrl = in.readString();
        this.summary = in.readString();
        this.title = in.readString();
        // type is the third int, read between title and url to mirror the matching write.
        this.type = in.readInt();
        this.url = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg2 = in.readString();
        this.mCoverImg3 = in.readString();
        this.liveProgramName = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<RadioTelevisionBean> CREATOR = new Creator<RadioTelevisionBean>() {
        @Override
        public RadioTelevisionBean createFromParcel(Parcel source) {
            return new RadioTelevisionBean(source);
        }

        @Override
        public RadioTelevisionBean[] newArray(int size) {
            return new RadioTelevisionBean[size];
        }
    };
}
