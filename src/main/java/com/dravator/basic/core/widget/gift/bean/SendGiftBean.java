/*
 * Carries one gift send, with its sender, the gift and its counts, as a mutable bean that Android
 * can pass between components in a Parcel. Most setters only store values. writeToParcel and the
 * Parcel constructor must keep the same field order, since a Parcel has no field names and one
 * mismatch shifts every later read. ShowTime, groupNum and totalNum are not written, and the
 * Parcel constructor does not set them.
 */
package com.dravator.basic.core.widget.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SendGiftBean extends BaseGiftBean implements Parcelable {

    private String userId;
    private String giftId;
    private String userName;
    private String giftName;
    private String giftImg;
    private String headImg;
    private long giftStayTime;
    /**
     * Holds the show time; it is separate from giftStayTime and, unlike it, is not parceled.
     */
    private long ShowTime;
    /**
     * Starts at 1, so a bean from either public constructor counts one gift until setGiftSendSize
     * changes it; the Parcel constructor overwrites it with the written value.
     */
    private int giftSendSize = 1;
    private int presentType;  // 赠送类型
    private int groupNum; // 组号
    private int presentNum; // 赠送数量
    private int totalNum; // 礼物总数量
    private int presentSort; // 赠送顺序
    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    private boolean fromIM;
    /**
     * Zero means no combo count arrived; isComboCountSet relies on that.
     */
    private int comboCount;
    private int groupComboCount;
    private int shownNum;

    /**
     * Lets Android rebuild beans from a Parcel; newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<SendGiftBean> CREATOR = new Creator<SendGiftBean>() {
        @Override
        public SendGiftBean createFromParcel(Parcel in) {
            return new SendGiftBean(in);
        }

        @Override
        public SendGiftBean[] newArray(int size) {
            return new SendGiftBean[size];
        }
    };

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public long getGiftStayTime() {
        return giftStayTime;
    }

    @Override
    public String getGiftId() {
        return giftId;
    }

    @Override
    public void setGiftStayTime(long giftStayTime) {
        this.giftStayTime = giftStayTime;
    }

    @Override
    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    @Override
    public void setShowTime(long showTime) {
        ShowTime = showTime;
    }

    @Override
    public long getShowTime() {
        return ShowTime;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGroupNum() {
        return groupNum;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    /**
     * 礼物赠送数量，默认为 1。
     */
    @Override
    public int getGiftSendSize() {
        return giftSendSize;
    }

    public int getPresentNum() {
        return presentNum;
    }

    public int getPresentSort() {
        return presentSort;
    }

    public int getPresentType() {
        return presentType;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUserName() {
        return userName;
    }

    public SendGiftBean() {
    }

    /**
     * True once a combo count, of single or of group gifts, came with the gift.
     */
    public boolean isComboCountSet() {
        // Each count is tested on its own: comboCount 0 with groupComboCount 3 gives true, while 0
        // and 0, or negative values, give false.
        return comboCount > 0 || groupComboCount > 0;
    }

    public int getComboCount() {
        return comboCount;
    }

    public int getGroupComboCount() {
        return groupComboCount;
    }

    /**
     * The count its banner shows now.
     */
    public int getShownNum() {
        return shownNum;
    }

    /**
     * Callers set this as the banner count changes; nothing here ties it to comboCount or
     * presentNum.
     */
    public void setShownNum(int shownNum) {
        this.shownNum = shownNum;
    }

    public boolean isFromIM() {
        return fromIM;
    }

    public void setFromIM(boolean fromIM) {
        this.fromIM = fromIM;
    }

    @Override
    public void setGiftSendSize(int giftSendSize) {
        this.giftSendSize = giftSendSize;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setPresentNum(int presentNum) {
        this.presentNum = presentNum;
    }

    public void setPresentSort(int presentSort) {
        this.presentSort = presentSort;
    }

    public void setPresentType(int presentType) {
        this.presentType = presentType;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Sets the display fields only: giftSendSize stays 1, the counts and combo values stay 0,
     * headImg stays null and fromIM stays false.
     */
    public SendGiftBean(String userId, String giftId, String userName, String giftName, String giftImg, int presentType, long giftStayTime) {
        this.userId = userId;
        this.giftId = giftId;
        this.userName = userName;
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.giftStayTime = giftStayTime;
        this.presentType = presentType;
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; a new field has to go at the
     * same position in both methods.
     */
    protected SendGiftBean(Parcel in) {
        userId = in.readString();
        giftId = in.readString();
        userName = in.readString();
        giftName = in.readString();
        giftImg = in.readString();
        giftStayTime = in.readLong();
        giftSendSize = in.readInt();
        presentType = in.readInt();
        presentNum = in.readInt();
        presentSort = in.readInt();
        // Any nonzero byte reads as true, matching the 1 written for true.
        fromIM = in.readByte() != 0;
        headImg = in.readString();
        comboCount = in.readInt();
        groupComboCount = in.readInt();
        shownNum = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero flags no special objects, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString records that and readString gives null back.
        dest.writeString(userId);
        dest.writeString(giftId);
        dest.writeString(userName);
        dest.writeString(giftName);
        dest.writeString(giftImg);
        dest.writeLong(giftStayTime);
        dest.writeInt(giftSendSize);
        dest.writeInt(presentType);
        dest.writeInt(presentNum);
        dest.writeInt(presentSort);
        dest.writeByte((byte) (fromIM ? 1 : 0));
        dest.writeString(headImg);
        dest.writeInt(comboCount);
        dest.writeInt(groupComboCount);
        dest.writeInt(shownNum);
    }

}
