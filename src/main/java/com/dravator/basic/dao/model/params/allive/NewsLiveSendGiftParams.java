/*
 * Gathers gift-send details keyed by liveId and exposes them as a map via getMap. Unlike the
 * content-keyed variant, it writes into the inherited map field and adds no "un" entry. Parceling
 * stores every field, clientType included, after the superclass state.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class NewsLiveSendGiftParams extends BaseParam {
    /**
     * clientType is kept and parceled, but getMap never reads it.
     */
    private String liveId, userName, phone, presentId, clientType, headImg;
    /**
     * These counts default to 0 and are sent as decimal strings.
     */
    private int presentNum, isContinue, sendNum;

    public String getClientType() {
        return clientType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getIsContinue() {
        return isContinue;
    }

    public String getLiveId() {
        return liveId;
    }

    /**
     * Calls super.getMap() and then puts into the inherited map field, returning that same object,
     * so callers share it with later calls. clientType is always the constant "2". Ints go through
     * String.valueOf, so presentNum 5 becomes "5".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("liveId", liveId);
        map.put("presentId", presentId);
        map.put("presentNum", String.valueOf(presentNum));
        map.put("userName", userName);
        map.put("phone", phone);
        map.put("headImg", headImg);
        map.put("clientType", String.valueOf(2));
        map.put("isContinue", String.valueOf(isContinue));
        map.put("sendNum", String.valueOf(sendNum));
        return map;
    }

    public String getPhone() {
        return phone;
    }

    public String getPresentId() {
        return presentId;
    }

    public int getPresentNum() {
        return presentNum;
    }

    public int getSendNum() {
        return sendNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsContinue(int isContinue) {
        this.isContinue = isContinue;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPresentId(String presentId) {
        this.presentId = presentId;
    }

    public void setPresentNum(int presentNum) {
        this.presentNum = presentNum;
    }

    public void setSendNum(int sendNum) {
        this.sendNum = sendNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public NewsLiveSendGiftParams() {
    }

    public static final Creator<NewsLiveSendGiftParams> CREATOR = new Creator<NewsLiveSendGiftParams>() {
        @Override
        public NewsLiveSendGiftParams createFromParcel(Parcel source) {
            return new NewsLiveSendGiftParams(source);
        }

        @Override
        public NewsLiveSendGiftParams[] newArray(int size) {
            return new NewsLiveSendGiftParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sequence is liveId, userName, phone, presentId, presentNum, clientType, sendNum, isContinue,
     * headImg. The constructor relies on it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
        dest.writeString(this.userName);
        dest.writeString(this.phone);
        dest.writeString(this.presentId);
        dest.writeInt(this.presentNum);
        dest.writeString(this.clientType);
        dest.writeInt(this.sendNum);
        dest.writeInt(this.isContinue);
        dest.writeString(this.headImg);
    }

    /**
     * Reads in the same order and types as writeToParcel. A swapped pair of int reads would pass
     * unnoticed but exchange sendNum and isContinue.
     */
    protected NewsLiveSendGiftParams(Parcel in) {
        super(in);

        this.liveId = in.readString();
        this.userName = in.readString();
        this.phone = in.readString();
        this.presentId = in.readString();
        this.presentNum = in.readInt();
        this.clientType = in.readString();
        this.sendNum = in.readInt();
        this.isContinue = in.readInt();
        this.headImg = in.readString();
    }
}
