/*
 * Collects the details of a gift send: content, sender name, phone and avatar, present id and
 * counts. It produces them as a map whose last entry, "un", is computed from all other entries.
 * Parceling keeps every field, including clientType, in a fixed order after the superclass state.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.utils.RsaSignUtils;

import java.util.HashMap;

public class LiveSendGiftParams extends BaseParam {
    /**
     * clientType is set, read and parceled, but getMap does not read it.
     */
    private String contentId, userName, phone, presentId, clientType, headImg;
    /**
     * presentNum, isContinue and sendNum are plain ints that default to 0 and reach the map as
     * decimal strings.
     */
    private int presentNum, isContinue, sendNum;

    public String getClientType() {
        return clientType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getIsContinue() {
        return isContinue;
    }

    /**
     * Unlike the sibling classes, this method builds a fresh HashMap from super.getMap(), so the
     * inherited map field is not modified by the puts below. Each call returns a new map.
     */
    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>(super.getMap());
        map.put("contentId", contentId);
        map.put("presentId", presentId);
        map.put("presentNum", String.valueOf(presentNum));
        map.put("userName", userName);
        map.put("phone", phone);
        map.put("headImg", headImg);
        // The map always gets "2" for clientType, whatever setClientType stored.
        map.put("clientType", String.valueOf(2));
        map.put("isContinue", String.valueOf(isContinue));
        map.put("sendNum", String.valueOf(sendNum));
        // Must stay the last put. It passes a copy holding every entry added so far to
        // RsaSignUtils.buildSignString. Any key added after this line would be missing from that
        // input, and the copy keeps the callee from altering the returned map.
        map.put("un", RsaSignUtils.buildSignString(new HashMap<>(map)));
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

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsContinue(int isContinue) {
        this.isContinue = isContinue;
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

    public LiveSendGiftParams() {
    }

    public static final Creator<LiveSendGiftParams> CREATOR = new Creator<LiveSendGiftParams>() {
        @Override
        public LiveSendGiftParams createFromParcel(Parcel source) {
            return new LiveSendGiftParams(source);
        }

        @Override
        public LiveSendGiftParams[] newArray(int size) {
            return new LiveSendGiftParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is contentId, userName, phone, presentId, presentNum, clientType, sendNum, isContinue,
     * headImg. Note that sendNum comes before isContinue. The constructor below reads in exactly
     * this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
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
     * Each read must match the type and position of the write. For example, reading isContinue
     * before sendNum would exchange the two counts.
     */
    protected LiveSendGiftParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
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
