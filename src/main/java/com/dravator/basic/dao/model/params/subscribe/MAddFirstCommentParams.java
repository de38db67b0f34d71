/*
 * Pairs a content id with a content string for a request. getMap fills the inherited map by
 * calling the base getMap, then puts "contentId" and "content", null or not. The Parcel pair
 * writes and reads the same two strings after the base state, in the same order, and CREATOR
 * rebuilds instances through the protected constructor.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Comment of a media content
 */
public class MAddFirstCommentParams extends BaseParam implements Parcelable {

    private String contentId;
    private String content;

    public MAddFirstCommentParams() {
    }

    /**
     * Only the content id has a getter; the content string has only a setter.
     */
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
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
        dest.writeString(this.content);
    }

    protected MAddFirstCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<MAddFirstCommentParams> CREATOR = new Parcelable.Creator<MAddFirstCommentParams>() {
        @Override
        public MAddFirstCommentParams createFromParcel(Parcel source) {
            return new MAddFirstCommentParams(source);
        }

        @Override
        public MAddFirstCommentParams[] newArray(int size) {
            return new MAddFirstCommentParams[size];
        }
    };
}
