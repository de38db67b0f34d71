/*
 * Collects the fields of a reporter comment submission (user, media, cast, text and contact) and
 * offers them as a request string map via getMap and as Parcel data. The six strings are written
 * in writeToParcel and read back in the Parcel constructor in one fixed order after the base
 * class's data: userId, mediaId, castId, content, phone, userName. Getters and setters only store
 * and return them.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddReporterCommentParams extends BaseParam {

    private String castId;
    private String content;
    private String mediaId;
    private String phone;
    private String userId;
    private String userName;

    public AddReporterCommentParams() {
    }

    public String getCastId() {
        return castId;
    }

    public String getContent() {
        return content;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Every field is put on every call, so unset ones appear as entries with null values.
        super.getMap();
        this.map.put("userId", userId);
        this.map.put("mediaId", mediaId);
        this.map.put("castId", castId);
        this.map.put("content", content);
        this.map.put("phone", phone);
        this.map.put("userName", userName);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCastId(String castId) {
        this.castId = castId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from the field declaration order; the Parcel constructor mirrors it,
        // and both must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.mediaId);
        dest.writeString(this.castId);
        dest.writeString(this.content);
        dest.writeString(this.phone);
        dest.writeString(this.userName);
    }

    /**
     * A mismatch with writeToParcel would hand each value to the wrong field without any error,
     * since Parcel strings carry no names.
     */
    protected AddReporterCommentParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.mediaId = in.readString();
        this.castId = in.readString();
        this.content = in.readString();
        this.phone = in.readString();
        this.userName = in.readString();
    }

    public static final Creator<AddReporterCommentParams> CREATOR = new Creator<AddReporterCommentParams>() {
        @Override
        public AddReporterCommentParams createFromParcel(Parcel source) {
            return new AddReporterCommentParams(source);
        }

        @Override
        public AddReporterCommentParams[] newArray(int size) {
            return new AddReporterCommentParams[size];
        }
    };
}
