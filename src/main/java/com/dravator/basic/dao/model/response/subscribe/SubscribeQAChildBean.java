/*
 * Holds the content, timing, file and media-author fields of one element of SubscribeQABean.list,
 * and flattens them to a Parcel. The class has no setters. Its seven fields are written and read
 * back in one fixed order. Because the parent embeds these bytes inside its own, any change to
 * that order or to a field's type also changes the parent's Parcel layout.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscribeQAChildBean implements Parcelable {

    private int category;
    private String content;
    private String createTime;
    private int duration;
    private String fileUrl;
    private String mediaName;
    private String mediaPortrait;

    public SubscribeQAChildBean() {
    }

    public int getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaPortrait() {
        return mediaPortrait;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.duration);
        dest.writeString(this.fileUrl);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaPortrait);
    }

    /**
     * Mirrors writeToParcel step for step: an int, two strings, an int, then three strings. A read
     * whose type does not match its write misreads every field after it.
     */
    protected SubscribeQAChildBean(Parcel in) {
        this.category = in.readInt();
        this.content = in.readString();
        this.createTime = in.readString();
        this.duration = in.readInt();
        this.fileUrl = in.readString();
        this.mediaName = in.readString();
        this.mediaPortrait = in.readString();
    }

    public static final Creator<SubscribeQAChildBean> CREATOR = new Creator<SubscribeQAChildBean>() {
        @Override
        public SubscribeQAChildBean createFromParcel(Parcel source) {
            return new SubscribeQAChildBean(source);
        }

        @Override
        public SubscribeQAChildBean[] newArray(int size) {
            return new SubscribeQAChildBean[size];
        }
    };
}
