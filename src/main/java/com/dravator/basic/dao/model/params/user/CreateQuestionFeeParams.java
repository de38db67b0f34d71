/*
 * Gathers a paid question's text, optional file ids, media id, user id and channel, and produces
 * the request map and Parcel data from them. getMap always sends content, userId, mediaId, channel
 * and the constant payClient, but adds fileIds only when it is non-empty. The Parcel methods cover
 * the five instance fields in one order (content, fileIds, userId, mediaId, channel) and leave
 * payClient out, since it is a static constant.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CreateQuestionFeeParams extends BaseParam {

    //内容
    private String content;
    private String fileIds;
    //媒体id
    private String mediaId;
    private String userId;

    private String channel;
    /**
     * Not parcelled; being static final, it holds the same value for every instance.
     */
    private static final String payClient = "2";

    public CreateQuestionFeeParams() {
    }

    public String getChannel() {
        return channel;
    }

    public String getContent() {
        return content;
    }

    public String getFileIds() {
        return fileIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("content", content);
        map.put("userId", userId);
        map.put("mediaId", mediaId);
        map.put("channel", channel);
        map.put("payClient", payClient);
        // Example: fileIds null or "" adds no fileIds key at all, while "a1" adds "fileIds" ->
        // "a1". The other fields are put even when null.
        if (!TextUtils.isEmpty(fileIds))
            map.put("fileIds", fileIds);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.fileIds);
        dest.writeString(this.userId);
        dest.writeString(this.mediaId);
        dest.writeString(this.channel);
    }

    /**
     * Reads in the same order writeToParcel writes: content, fileIds, userId, mediaId, channel.
     */
    protected CreateQuestionFeeParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.fileIds = in.readString();
        this.userId = in.readString();
        this.mediaId = in.readString();
        this.channel = in.readString();
    }

    public static final Creator<CreateQuestionFeeParams> CREATOR = new Creator<CreateQuestionFeeParams>() {
        @Override
        public CreateQuestionFeeParams createFromParcel(Parcel source) {
            return new CreateQuestionFeeParams(source);
        }

        @Override
        public CreateQuestionFeeParams[] newArray(int size) {
            return new CreateQuestionFeeParams[size];
        }
    };
}
