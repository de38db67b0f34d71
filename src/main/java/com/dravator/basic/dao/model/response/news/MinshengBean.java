/*
 * Holds one record of a submitted item: int status codes, long timestamps and string details, plus
 * a category string. It moves between components only through Android Parcels. The only declared
 * constructor takes a Parcel, so in the shown code instances are made by CREATOR.createFromParcel.
 * That constructor reads 21 values in exactly the order writeToParcel writes them. Accessors
 * neither check nor convert anything.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class MinshengBean implements Parcelable {

    /**
     * The status and rating fields are plain ints and are copied through unchanged. No range is
     * enforced here, and an unread field defaults to 0.
     */
    private int acceptStatus;
    /**
     * The time fields are longs written with writeLong. Their unit is not set here, and any value,
     * including 0, is passed through unchanged.
     */
    private long acceptTime;
    private int accepterType;
    private String code;
    private String content;
    private String departmentId;
    private String departmentName;
    private int evaluateStatus;
    private int eventRating;
    private String id;
    private int replyStatus;
    private long replyTime;
    private int reviewStatus;
    private long reviewTime;
    private String streetAddress;
    private long submitTime;
    private String title;
    private String userId;
    private String userMobile;
    private String userNickname;
    //案件类别
    private String describe;

    /**
     * The reads must mirror writeToParcel type by type as well as in order. For example,
     * acceptStatus is read with readInt and acceptTime with readLong. Reading a long with readInt
     * would shift every later value. describe is read last, so a new field should be appended to
     * both this constructor and writeToParcel at the same position.
     */
    protected MinshengBean(Parcel in) {
        acceptStatus = in.readInt();
        acceptTime = in.readLong();
        accepterType = in.readInt();
        code = in.readString();
        content = in.readString();
        departmentId = in.readString();
        departmentName = in.readString();
        evaluateStatus = in.readInt();
        eventRating = in.readInt();
        id = in.readString();
        replyStatus = in.readInt();
        replyTime = in.readLong();
        reviewStatus = in.readInt();
        reviewTime = in.readLong();
        streetAddress = in.readString();
        submitTime = in.readLong();
        title = in.readString();
        userId = in.readString();
        userMobile = in.readString();
        userNickname = in.readString();
        describe = in.readString();
    }

    /**
     * Android requires this public static field named CREATOR to rebuild the object.
     * createFromParcel passes straight to the Parcel constructor, and newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<MinshengBean> CREATOR = new Parcelable.Creator<MinshengBean>() {
        @Override
        public MinshengBean createFromParcel(Parcel in) {
            return new MinshengBean(in);
        }

        @Override
        public MinshengBean[] newArray(int size) {
            return new MinshengBean[size];
        }
    };

    /**
     * The getters return fields as stored. String getters may return null when the Parcel held a
     * null string.
     */
    public int getAcceptStatus() {
        return acceptStatus;
    }

    public long getAcceptTime() {
        return acceptTime;
    }

    public int getAccepterType() {
        return accepterType;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDescribe() {
        return describe;
    }

    public int getEvaluateStatus() {
        return evaluateStatus;
    }

    public int getEventRating() {
        return eventRating;
    }

    public String getId() {
        return id;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public long getReviewTime() {
        return reviewTime;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserNickname() {
        return userNickname;
    }

    /**
     * The setters accept any value, including null strings, without validation. A change made here
     * is only carried to another component by a later writeToParcel.
     */
    public void setAcceptStatus(int acceptStatus) {
        this.acceptStatus = acceptStatus;
    }

    public void setAcceptTime(long acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void setAccepterType(int accepterType) {
        this.accepterType = accepterType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setEvaluateStatus(int evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public void setEventRating(int eventRating) {
        this.eventRating = eventRating;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviewTime(long reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    /**
     * Returns 0 because only primitives and strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(acceptStatus);
        dest.writeLong(acceptTime);
        dest.writeInt(accepterType);
        dest.writeString(code);
        dest.writeString(content);
        dest.writeString(departmentId);
        dest.writeString(departmentName);
        dest.writeInt(evaluateStatus);
        dest.writeInt(eventRating);
        dest.writeString(id);
        dest.writeInt(replyStatus);
        dest.writeLong(replyTime);
        dest.writeInt(reviewStatus);
        dest.writeLong(reviewTime);
        dest.writeString(streetAddress);
        dest.writeLong(submitTime);
        dest.writeString(title);
        dest.writeString(userId);
        dest.writeString(userMobile);
        dest.writeString(userNickname);
        dest.writeString(describe);
    }
}
