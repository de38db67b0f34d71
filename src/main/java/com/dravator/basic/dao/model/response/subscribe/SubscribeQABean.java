/*
 * Models one entry with author details, media info, price, praise state and a nested list of
 * SubscribeQAChildBean, and serializes it through Parcel. writeToParcel and the protected Parcel
 * constructor must visit the fifteen fields in the same order. The nested list is written as a
 * typed list and rebuilt with SubscribeQAChildBean.CREATOR, so the child class's own write/read
 * pair is embedded inside this one. Only the praise flag and praise count have setters.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubscribeQABean implements Parcelable {

    private int category;
    private String content;
    private String createTime;
    private int duration;
    private String fileUrl;
    private String id;
    private int isPraise;
    /**
     * If this list was null when written, it is null again after a Parcel round trip.
     * writeTypedList records a null marker, and createTypedArrayList returns null for that marker.
     */
    private List<SubscribeQAChildBean> list;
    private String mediaId;
    private int praiseCount;
    private int price;
    private String siteId;
    private String userName;
    private String userPortrait;
    private String userSign;

    public SubscribeQABean() {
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

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public List<SubscribeQAChildBean> getList() {
        return list;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getPrice() {
        return price;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getUserSign() {
        return userSign;
    }

    /**
     * setIsPraise and setPraiseCount are independent, and neither adjusts the other. Moving from
     * isPraise 0 with praiseCount 4 to isPraise 1 with praiseCount 5 takes both calls.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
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
        dest.writeString(this.id);
        dest.writeInt(this.isPraise);
        // A typed list stores no class name for each element. That is why the reader supplies
        // SubscribeQAChildBean.CREATOR rather than a class loader.
        dest.writeTypedList(this.list);
        dest.writeString(this.mediaId);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.price);
        dest.writeString(this.siteId);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.userSign);
    }

    protected SubscribeQABean(Parcel in) {
        this.category = in.readInt();
        this.content = in.readString();
        this.createTime = in.readString();
        this.duration = in.readInt();
        this.fileUrl = in.readString();
        this.id = in.readString();
        this.isPraise = in.readInt();
        this.list = in.createTypedArrayList(SubscribeQAChildBean.CREATOR);
        this.mediaId = in.readString();
        this.praiseCount = in.readInt();
        this.price = in.readInt();
        this.siteId = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.userSign = in.readString();
    }

    public static final Creator<SubscribeQABean> CREATOR = new Creator<SubscribeQABean>() {
        @Override
        public SubscribeQABean createFromParcel(Parcel source) {
            return new SubscribeQABean(source);
        }

        @Override
        public SubscribeQABean[] newArray(int size) {
            return new SubscribeQABean[size];
        }
    };
}
