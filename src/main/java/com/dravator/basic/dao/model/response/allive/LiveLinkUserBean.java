/*
 * Holds one linked user entry: media id, name and logo, user id, head image and name, a status, a
 * type, an lmType and a timestamp, read and written through plain getters and setters. As a
 * Parcelable it can be flattened into an Android Parcel and rebuilt from one. writeToParcel and
 * the Parcel constructor move the ten fields in one fixed sequence, so the two must always change
 * together. CREATOR is the entry point Android uses to rebuild instances. OnlineFansBean builds
 * instances through the no-argument constructor and the setters.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveLinkUserBean implements Parcelable {

    private String mediaId;
    private String mediaName;
    private String mediaLogo;
    private int status;
    private String type;
    private String userId;
    private String userHeadImg;
    private String userName;
    private int lmType;
    private long timestamp;

    public int getLmType() {
        return lmType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaLogo() {
        return mediaLogo;
    }

    public String getMediaName() {
        return mediaName;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setLmType(int lmType) {
        this.lmType = lmType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaLogo(String mediaLogo) {
        this.mediaLogo = mediaLogo;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // Returning 0 states that none of the flattened fields carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is mediaId, mediaName and mediaLogo as strings, status as an int,
        // four more strings, lmType as an int, then timestamp as a long; inserting or moving a
        // value on this side only shifts every later read in the constructor.
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaLogo);
        dest.writeInt(this.status);
        dest.writeString(this.type);
        dest.writeString(this.userId);
        dest.writeString(this.userHeadImg);
        dest.writeString(this.userName);
        dest.writeInt(this.lmType);
        dest.writeLong(this.timestamp);
    }

    public LiveLinkUserBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; callers outside the package
     * normally reach it through CREATOR.
     */
    protected LiveLinkUserBean(Parcel in) {
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.mediaLogo = in.readString();
        this.status = in.readInt();
        this.type = in.readString();
        this.userId = in.readString();
        this.userHeadImg = in.readString();
        this.userName = in.readString();
        this.lmType = in.readInt();
        this.timestamp = in.readLong();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<LiveLinkUserBean> CREATOR = new Parcelable.Creator<LiveLinkUserBean>() {
        @Override
        public LiveLinkUserBean createFromParcel(Parcel source) {
            return new LiveLinkUserBean(source);
        }

        @Override
        public LiveLinkUserBean[] newArray(int size) {
            return new LiveLinkUserBean[size];
        }
    };
}
