/*
 * One comment entry holding ids, user names, a head image, an int type, a creation time and
 * content text. It can also carry a nested GiftRecordEntity and ActivityInfoBean, and either may
 * be null. writeToParcel and the Parcel constructor walk all fourteen fields in one fixed order,
 * with the two nested objects between content and giftRecordId.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveCommentBean implements Parcelable {
    private String id;
    private String siteId;
    private String userName;
    private String newUserName;
    private String userId;
    private String dftName;
    /**
     * type is a plain int, so a comment made with the no-argument constructor parcels it as 0
     * until setType is called.
     */
    private int type;
    private String createtime;
    private String userHead;
    private String content;
    /**
     * giftRecord and activityInfo hold whole objects. giftRecordId is a separate string, and
     * setGiftRecord and setGiftRecordId each change only their own field.
     */
    private GiftRecordEntity giftRecord;
    private ActivityInfoBean activityInfo;
    private String giftRecordId;
    private String liveId;

    public LiveCommentBean() {
    }

    public String getId() {
        return id;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public String getUserId() {
        return userId;
    }

    public String getDftName() {
        return dftName;
    }

    public int getType() {
        return type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getContent() {
        return content;
    }

    public GiftRecordEntity getGiftRecord() {
        return giftRecord;
    }

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setGiftRecord(GiftRecordEntity giftRecord) {
        this.giftRecord = giftRecord;
    }

    public void setGiftRecordId(String giftRecordId) {
        this.giftRecordId = giftRecordId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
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
        dest.writeString(this.id);
        dest.writeString(this.siteId);
        dest.writeString(this.userName);
        dest.writeString(this.newUserName);
        dest.writeString(this.userId);
        dest.writeString(this.dftName);
        // The single int slot sits between dftName and createtime, and the constructor must read
        // it at exactly that position.
        dest.writeInt(this.type);
        dest.writeString(this.createtime);
        dest.writeString(this.userHead);
        dest.writeString(this.content);
        // writeParcelable stores the nested object's class name and then its own fields, or a null
        // marker when the field is null.
        dest.writeParcelable(this.giftRecord, flags);
        dest.writeParcelable(this.activityInfo, flags);
        dest.writeString(this.giftRecordId);
        dest.writeString(this.liveId);
    }

    /**
     * Reads in the exact write order. Each nested read consumes its whole sub-parcel, so
     * giftRecordId and liveId are read only after both nested objects are complete.
     */
    protected LiveCommentBean(Parcel in) {
        this.id = in.readString();
        this.siteId = in.readString();
        this.userName = in.readString();
        this.newUserName = in.readString();
        this.userId = in.readString();
        this.dftName = in.readString();
        this.type = in.readInt();
        this.createtime = in.readString();
        this.userHead = in.readString();
        this.content = in.readString();
        // The class loader lets readParcelable resolve the stored class name to GiftRecordEntity
        // and its CREATOR. A null marker yields null.
        this.giftRecord = in.readParcelable(GiftRecordEntity.class.getClassLoader());
        // Same mechanism for ActivityInfoBean, using its own class loader and CREATOR.
        this.activityInfo = in.readParcelable(ActivityInfoBean.class.getClassLoader());
        this.giftRecordId = in.readString();
        this.liveId = in.readString();
    }

    public static final Creator<LiveCommentBean> CREATOR = new Creator<LiveCommentBean>() {
        @Override
        public LiveCommentBean createFromParcel(Parcel source) {
            return new LiveCommentBean(source);
        }

        @Override
        public LiveCommentBean[] newArray(int size) {
            return new LiveCommentBean[size];
        }
    };
}
