/*
 * Holds four strings for opening the chat connection and can travel in a Parcel. writeToParcel and
 * the Parcel constructor handle appId, userId, roomId and token in that same order. The two orders
 * must stay matched, or values land in the wrong fields.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Authentication sent when the chat connection opens
 */
public class AutherBean implements Parcelable {

    private String appId;
    private String userId;
    private String roomId;
    private String token;

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public AutherBean() {
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(this.roomId);
        dest.writeString(this.token);
    }

    /**
     * Reads back in write order; writeString and readString carry null, so an unset field stays
     * null after the round trip.
     */
    protected AutherBean(Parcel in) {
        this.appId = in.readString();
        this.userId = in.readString();
        this.roomId = in.readString();
        this.token = in.readString();
    }

    /**
     * Android rebuilds instances through this field, and createFromParcel uses the protected
     * constructor.
     */
    public static final Parcelable.Creator<AutherBean> CREATOR = new Parcelable.Creator<AutherBean>() {
        @Override
        public AutherBean createFromParcel(Parcel source) {
            return new AutherBean(source);
        }

        @Override
        public AutherBean[] newArray(int size) {
            return new AutherBean[size];
        }
    };
}
