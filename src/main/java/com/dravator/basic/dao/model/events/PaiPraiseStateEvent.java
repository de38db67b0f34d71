/*
 * Parcelable event that shares an item's interaction state, keyed by id: praise, share, comment,
 * collect and activity participation. The sender fills only the fields relevant to the interaction
 * and leaves the others at their defaults. All eight fields are written and read in the same fixed
 * order. A new field must be added at the same position in both writeToParcel and the Parcel
 * constructor.
 */
package com.dravator.basic.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class PaiPraiseStateEvent implements Parcelable {
    /**
     * 点赞事件：id，state，praiseCount
     * 评论事件：id，commentCount
     * 分享事件：id，shareCount
     * 收藏事件：id，isCollect
     *
     * contentType
     *
     *     活动参与状态为收藏事件当中一员
     */
    private int isPraise;//是否点过赞
    private String id;//订阅id
    /**
     * The -1 default marks the count as not supplied, so an unset count differs from a real 0;
     * shareCount, by contrast, defaults to 0.
     */
    private int praiseCount = -1;//点赞数 -1不作为统计数
    private int shareCount ;//分享数
    private int commentCount= -1;//评论数
    private int contentType;//contentType
    private int isCollect;//是否收藏
    private int activityFlag;//参与状态

    public int getActivityFlag() {
        return activityFlag;
    }

    /**
     * Praise constructor: sets isPraise, id and praiseCount, while commentCount keeps its -1
     * default and the other ints stay 0.
     */
    public PaiPraiseStateEvent(int isPraise, String id, int praiseCount) {
        this.isPraise = isPraise;
        this.id = id;
        this.praiseCount = praiseCount;
    }

    /**
     * Leaves praiseCount and commentCount at -1 and every other int at 0, with id null.
     */
    public PaiPraiseStateEvent() {
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setActivityFlag(int activityFlag) {
        this.activityFlag = activityFlag;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isPraise);
        dest.writeString(this.id);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.contentType);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.activityFlag);
    }

    protected PaiPraiseStateEvent(Parcel in) {
        // Field initializers run before this body, but every field, the -1 defaults included, is
        // then replaced by the value read from the Parcel.
        this.isPraise = in.readInt();
        this.id = in.readString();
        this.praiseCount = in.readInt();
        this.shareCount = in.readInt();
        this.commentCount = in.readInt();
        this.contentType = in.readInt();
        this.isCollect = in.readInt();
        this.activityFlag = in.readInt();
    }

    public static final Creator<PaiPraiseStateEvent> CREATOR = new Creator<PaiPraiseStateEvent>() {
        @Override
        public PaiPraiseStateEvent createFromParcel(Parcel source) {
            return new PaiPraiseStateEvent(source);
        }

        @Override
        public PaiPraiseStateEvent[] newArray(int size) {
            return new PaiPraiseStateEvent[size];
        }
    };
}
