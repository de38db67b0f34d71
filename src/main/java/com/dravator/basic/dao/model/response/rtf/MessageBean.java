/*
 * Holds one message record: author and recipient names and avatars, reply links, an attached
 * resource with type, path, length, width and height, activity link fields, audit and creation
 * times, state flags, phone and site id. Eighteen of the 24 fields have setters; activityUrl and
 * the five resource fields can only come from parsing or a parcel. The whole record is parcelled
 * as a flat sequence of 24 values in one fixed order.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBean implements Parcelable {
    private String auditTime;
    private int commentType;
    private String activityUrl;
    private String activityId;
    private int activityType;
    private int resourceType;
    private String id;
    private String userId;
    private String userHeadImg;
    private String createtime;
    private String toUserName;
    private String userName;
    /**
     * resourceLength is a string while resourceWidth and resourceHeight are ints, so the length is
     * copied as text and never converted here.
     */
    private String resourceLength;
    private String resourcePath;
    private int resourceWidth;
    private int resourceHeight;
    private String txt;
    /**
     * An int written with writeInt rather than a boolean byte; whatever value is set is kept as
     * is.
     */
    private int isShield;
    /**
     * phone, replyId, replyUserId, siteId, state and toUserHeadImg, like isShield, have setters
     * but no getters in this class, so their values only leave it through the parcel.
     */
    private String phone;
    private String replyId;
    private String replyUserId;
    private String siteId;
    private int state;
    private String toUserHeadImg;

    public MessageBean() {
    }

    public String getAuditTime() {
        return auditTime;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getUserName() {
        return userName;
    }

    public String getResourceLength() {
        return resourceLength;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public int getResourceWidth() {
        return resourceWidth;
    }

    public int getResourceHeight() {
        return resourceHeight;
    }

    public String getTxt() {
        return txt;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToUserHeadImg(String toUserHeadImg) {
        this.toUserHeadImg = toUserHeadImg;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setTxt(String txt) {
        this.txt = txt;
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.auditTime);
        dest.writeInt(this.commentType);
        dest.writeString(this.activityUrl);
        dest.writeString(this.activityId);
        dest.writeInt(this.activityType);
        dest.writeInt(this.resourceType);
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.userHeadImg);
        dest.writeString(this.createtime);
        dest.writeString(this.toUserName);
        dest.writeString(this.userName);
        dest.writeString(this.resourceLength);
        dest.writeString(this.resourcePath);
        // Width is written before height; changing the order here alone would swap the dimensions
        // after a round trip.
        dest.writeInt(this.resourceWidth);
        dest.writeInt(this.resourceHeight);
        dest.writeString(this.txt);
        dest.writeInt(this.isShield);
        dest.writeString(this.phone);
        dest.writeString(this.replyId);
        dest.writeString(this.replyUserId);
        dest.writeString(this.siteId);
        dest.writeInt(this.state);
        dest.writeString(this.toUserHeadImg);
    }

    /**
     * Mirrors writeToParcel exactly: 24 reads, with ints at the positions of commentType,
     * activityType, resourceType, resourceWidth, resourceHeight, isShield and state, and strings
     * everywhere else. Adding a field means adding it at the same position in both methods.
     */
    protected MessageBean(Parcel in) {
        this.auditTime = in.readString();
        this.commentType = in.readInt();
        this.activityUrl = in.readString();
        this.activityId = in.readString();
        this.activityType = in.readInt();
        this.resourceType = in.readInt();
        this.id = in.readString();
        this.userId = in.readString();
        this.userHeadImg = in.readString();
        this.createtime = in.readString();
        this.toUserName = in.readString();
        this.userName = in.readString();
        this.resourceLength = in.readString();
        this.resourcePath = in.readString();
        this.resourceWidth = in.readInt();
        this.resourceHeight = in.readInt();
        this.txt = in.readString();
        this.isShield = in.readInt();
        this.phone = in.readString();
        this.replyId = in.readString();
        this.replyUserId = in.readString();
        this.siteId = in.readString();
        this.state = in.readInt();
        this.toUserHeadImg = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild a MessageBean from a parcel or to make typed arrays of them,
     * for example when a list of messages is read with createTypedArrayList.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
