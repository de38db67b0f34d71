/*
 * Holds the counters for one piece of content (comments, praises, reads, shares, visits) under two
 * possible identifiers, id and contentId. getBeanId chooses the key that is used, preferring
 * contentId. isPraise looks up the praise state under that key in two cache namespaces. Parceling
 * writes the BaseResponse part first and then these fields, and the Parcel constructor and
 * readFromParcel read them back in the same order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.manager.CacheKeys;

public class NewsPropertiesBean extends BaseResponse {

    private String id;
    private String contentId;
    private int commentCount;
    private int praiseCount;
    private int readCount;
    private int shareCount;
    private int visitCount;

    public NewsPropertiesBean() {
    }

    /**
     * Sets only id, so contentId stays null and getBeanId falls back to this id.
     */
    public NewsPropertiesBean(String id) {
        this.id = id;
    }

    /**
     * TextUtils.isEmpty treats null and "" the same. Examples: contentId "c1" returns "c1";
     * contentId null or "" with id "a9" returns "a9".
     */
    public String getBeanId() {
        String contentId = getContentId();
        return TextUtils.isEmpty(contentId) ? getId() : contentId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContentId() {
        return contentId;
    }

    public String getId() {
        return id;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    /**
     * Returns true if the cached state is 1 in either of the two namespaces for getBeanId(). Any
     * other value, in both, gives false. Nothing is stored in this object, so the answer follows
     * the cache each time it is called.
     */
    public boolean isPraise() {
        return CacheKeys.getInstance().getState(CacheKeys.NEWS_PRAISE, getBeanId()) == 1
                || CacheKeys.getInstance().getState(CacheKeys.NEWS_PRAISE_ALT, getBeanId()) == 1;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.id = source.readString();
        this.contentId = source.readString();
        this.commentCount = source.readInt();
        this.praiseCount = source.readInt();
        this.readCount = source.readInt();
        this.shareCount = source.readInt();
        this.visitCount = source.readInt();
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.contentId);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.readCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.visitCount);
    }

    protected NewsPropertiesBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.contentId = in.readString();
        this.commentCount = in.readInt();
        this.praiseCount = in.readInt();
        this.readCount = in.readInt();
        this.shareCount = in.readInt();
        this.visitCount = in.readInt();
    }

    public static final Creator<NewsPropertiesBean> CREATOR = new Creator<NewsPropertiesBean>() {
        @Override
        public NewsPropertiesBean createFromParcel(Parcel source) {
            return new NewsPropertiesBean(source);
        }

        @Override
        public NewsPropertiesBean[] newArray(int size) {
            return new NewsPropertiesBean[size];
        }
    };
}
