/*
 * Holds a set of identifiers and parameters (ids for a target user, topic, poster, media, program
 * and room, a mini id and path, content and detail types, a URL, two chat type codes and a sign
 * token) and moves them between components as a Parcelable. The Parcel constructor and
 * writeToParcel share one fixed field order, which differs from the order in which the fields are
 * declared. Gson can fill the same fields from JSON by field name, with one field also accepting
 * an alternate key.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OpenAppBean implements Parcelable {


    /**
     * Reads in writeToParcel's order, not declaration order. For example, url is read after
     * programId and before roomId, and detailType comes right after contentType. Moving a line
     * here without moving its partner in writeToParcel would shift every later value.
     */
    protected OpenAppBean(Parcel in) {
        this.id = in.readString();
        this.targetUserId = in.readString();
        this.topicId = in.readString();
        this.posterId = in.readString();
        this.miniId = in.readString();
        this.miniPath = in.readString();
        this.contentType = in.readString();
        this.detailType = in.readInt();
        this.mediaId = in.readString();
        this.mListPattern = in.readString();
        this.programId = in.readString();
        this.url = in.readString();
        this.roomId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.signToken = in.readString();
    }

    /**
     * Android's entry point for rebuilding instances from a Parcel. newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<OpenAppBean> CREATOR = new Creator<OpenAppBean>() {
        @Override
        public OpenAppBean createFromParcel(Parcel in) {
            return new OpenAppBean(in);
        }

        @Override
        public OpenAppBean[] newArray(int size) {
            return new OpenAppBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getPosterId() {
        return posterId;
    }

    public void setPosterId(String posterId) {
        this.posterId = posterId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getmListPattern() {
        return mListPattern;
    }

    public void setmListPattern(String mListPattern) {
        this.mListPattern = mListPattern;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMiniId() {
        return miniId;
    }

    public void setMiniId(String miniId) {
        this.miniId = miniId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getSignToken() {
        return signToken;
    }

    public void setSignToken(String signToken) {
        this.signToken = signToken;
    }

    private String id;
    private String targetUserId;
    private String topicId;
    private String posterId;

    /**
     * Gson fills this field from either a "miniId" key or an "appId" key in JSON, and writes it
     * back out as "miniId".
     */
    @SerializedName(value = "miniId", alternate = "appId")
    private String miniId;
    private String miniPath;

    private String contentType;
    private int detailType;
    private String url;

    private String mediaId;
    /**
     * This field is a String here, while the similarly named field in NotifyMessage is an int.
     */
    private String mListPattern;
    private String programId;
    private String roomId;

    private int chatRoomType;
    private int chatType;
    private String signToken;

    public OpenAppBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three slots (detailType, chatRoomType and chatType) are written with writeInt and must be
     * read with readInt at the same positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.targetUserId);
        dest.writeString(this.topicId);
        dest.writeString(this.posterId);
        dest.writeString(this.miniId);
        dest.writeString(this.miniPath);
        dest.writeString(this.contentType);
        dest.writeInt(this.detailType);
        dest.writeString(this.mediaId);
        dest.writeString(this.mListPattern);
        dest.writeString(this.programId);
        dest.writeString(this.url);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeString(this.signToken);
    }
}
