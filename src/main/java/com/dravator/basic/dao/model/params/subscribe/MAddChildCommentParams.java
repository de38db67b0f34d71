/*
 * Collects a content id, a first comment id, a reply id and a content string, and exposes them as
 * request map entries and Parcel data. All four have setters, and the content id and first comment
 * id also have getters. getMap fills the inherited map through the base getMap and then puts all
 * four keys without null checks. After the base state, writeToParcel and the protected constructor
 * keep the order contentId, firstCommentId, replyId, content, so a new field has to go in at the
 * same position in both.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Reply to a comment of a media content
 */
public class MAddChildCommentParams extends BaseParam implements Parcelable {

    private String contentId;
    private String firstCommentId;
    private String replyId;
    private String content;

    public MAddChildCommentParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        map.put("firstCommentId", firstCommentId);
        map.put("replyId", replyId);
        // Stored as given, so an unset content string becomes a "content" key with a null value.
        map.put("content", content);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.firstCommentId);
        dest.writeString(this.replyId);
        dest.writeString(this.content);
    }

    protected MAddChildCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.firstCommentId = in.readString();
        this.replyId = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<MAddChildCommentParams> CREATOR = new Parcelable.Creator<MAddChildCommentParams>() {
        @Override
        public MAddChildCommentParams createFromParcel(Parcel source) {
            return new MAddChildCommentParams(source);
        }

        @Override
        public MAddChildCommentParams[] newArray(int size) {
            return new MAddChildCommentParams[size];
        }
    };
}
