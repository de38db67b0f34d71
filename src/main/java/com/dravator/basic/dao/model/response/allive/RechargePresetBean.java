/*
 * Holds one recharge preset record: int client type, money, number and give number, isShow and
 * isGive held as ints, string id, site id and creation time, and a select boolean. Instances
 * travel inside RechargePresetResponse's list, which rebuilds each one through CREATOR. A change
 * to the field sequence here therefore also changes how that response decodes.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargePresetBean implements Parcelable {

    private int clientType;
    /**
     * createTime is kept as the raw string it was given; nothing here parses or validates it.
     */
    private String createTime;
    private String id;
    /**
     * isShow and isGive are plain ints rather than booleans, and nothing in this class limits
     * which values they hold.
     */
    private int isShow;
    private int presetGiveNumber;
    private int presetMoney;
    private int presetNumber;
    private String siteId;
    private boolean select;
    private int isGive;

    public int getClientType() {
        return clientType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getIsGive() {
        return isGive;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getPresetGiveNumber() {
        return presetGiveNumber;
    }

    public int getPresetMoney() {
        return presetMoney;
    }

    public int getPresetNumber() {
        return presetNumber;
    }

    public String getSiteId() {
        return siteId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setPresetGiveNumber(int presetGiveNumber) {
        this.presetGiveNumber = presetGiveNumber;
    }

    public void setPresetMoney(int presetMoney) {
        this.presetMoney = presetMoney;
    }

    public void setPresetNumber(int presetNumber) {
        this.presetNumber = presetNumber;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The ten values are written in the order clientType, presetMoney, createTime, presetNumber,
     * isGive, siteId, id, presetGiveNumber, isShow, select, which is unrelated to the declaration order.
     * The Parcel constructor mirrors this sequence. Because ints and strings are interleaved,
     * swapping two lines on one side misreads every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.clientType);
        dest.writeInt(this.presetMoney);
        dest.writeString(this.createTime);
        dest.writeInt(this.presetNumber);
        dest.writeInt(this.isGive);
        dest.writeString(this.siteId);
        dest.writeString(this.id);
        dest.writeInt(this.presetGiveNumber);
        dest.writeInt(this.isShow);
        // select is the last value and is stored as one byte, which the constructor turns back
        // into a boolean with a nonzero test.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public RechargePresetBean() {
    }

    /**
     * Reads exactly the ten values that writeToParcel writes, in the same sequence.
     */
    protected RechargePresetBean(Parcel in) {
        this.clientType = in.readInt();
        this.presetMoney = in.readInt();
        this.createTime = in.readString();
        this.presetNumber = in.readInt();
        this.isGive = in.readInt();
        this.siteId = in.readString();
        this.id = in.readString();
        this.presetGiveNumber = in.readInt();
        this.isShow = in.readInt();
        this.select = in.readByte() != 0;
    }

    /**
     * RechargePresetResponse passes this creator to createTypedArrayList, so every element of that
     * list is decoded by the Parcel constructor above.
     */
    public static final Parcelable.Creator<RechargePresetBean> CREATOR = new Parcelable.Creator<RechargePresetBean>() {
        @Override
        public RechargePresetBean createFromParcel(Parcel source) {
            return new RechargePresetBean(source);
        }

        @Override
        public RechargePresetBean[] newArray(int size) {
            return new RechargePresetBean[size];
        }
    };
}
