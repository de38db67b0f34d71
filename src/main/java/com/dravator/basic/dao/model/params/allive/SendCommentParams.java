package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SendCommentParams extends BaseParam {
    private String contentId;
    private String comment;
    private String sendType;

    public String getComment() {
        return comment;
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each value goes into the map as given, including null or empty text; no trimming or
        // length check happens here.
        map.put("contentId", contentId);
        map.put("comment", comment);
        map.put("sendType", sendType);
        return map;
    }

    public String getSendType() {
        return sendType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, and the constructor below calls super(in) before its three
        // reads, so both sides agree on positions.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.comment);
        dest.writeString(this.sendType);
    }

    public SendCommentParams() {
    }

    protected SendCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.comment = in.readString();
        this.sendType = in.readString();
    }

    /**
     * Android finds this field by name; it rebuilds a SendCommentParams through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SendCommentParams> CREATOR = new Parcelable.Creator<SendCommentParams>() {
        @Override
        public SendCommentParams createFromParcel(Parcel source) {
            return new SendCommentParams(source);
        }

        @Override
        public SendCommentParams[] newArray(int size) {
            return new SendCommentParams[size];
        }
    };
}
