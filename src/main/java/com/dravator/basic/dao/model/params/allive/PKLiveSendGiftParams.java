/*
 * Holds the fields of a gift-sending request, turns them into a string map of request parameters
 * in getMap, and carries them across Android Parcels. getMap first lets BaseParam fill the
 * inherited map and then adds eleven keys, with the integer fields turned into decimal text.
 * writeToParcel and the Parcel constructor both handle the base class first and then move the
 * eleven fields in one fixed order. CREATOR relies on that order when it rebuilds an instance.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PKLiveSendGiftParams extends BaseParam {
    private String mediaId;
    private String contentId;
    private String presentId;
    /**
     * The count is sent as decimal text, so a count never set is sent as "0" rather than being
     * left out of the map.
     */
    private int presentNum;
    private String invitationId;
    private String userName;
    private String headImg;
    private String phone;
    /**
     * This field is set, read back and parceled, but getMap sends a fixed "2" under this key
     * instead of the field's value.
     */
    private String clientType;
    private int sendNum;
    private int isContinue;

    public String getClientType() {
        return clientType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public int getIsContinue() {
        return isContinue;
    }

    @Override
    public HashMap<String, String> getMap() {
        // This call runs for its effect on the inherited map, and its return value is dropped. The
        // same map is then filled further and returned, so any key put below replaces a base entry
        // of the same name.
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("contentId", contentId);
        map.put("presentId", presentId);
        map.put("presentNum", String.valueOf(presentNum));
        map.put("invitationId", invitationId);
        map.put("userName", userName);
        map.put("headImg", headImg);
        map.put("phone", phone);
        // The literal 2 joined to an empty string gives "2", whatever setClientType stored.
        map.put("clientType", 2 + "");
        map.put("sendNum", String.valueOf(sendNum));
        // isContinue is sent as plain decimal text, so 1 becomes "1"; no range check happens here.
        map.put("isContinue", String.valueOf(isContinue));
        return map;
    }

    public String getMediaId() {
        return mediaId;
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

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public void setIsContinue(int isContinue) {
        this.isContinue = isContinue;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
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

    @Override
    public int describeContents() {
        // 0 means the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first. The order below must match the Parcel constructor
        // read for read, or later fields get the wrong values. writeString accepts null, and
        // readString then returns null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.contentId);
        dest.writeString(this.presentId);
        dest.writeInt(this.presentNum);
        dest.writeString(this.invitationId);
        dest.writeString(this.userName);
        dest.writeString(this.headImg);
        dest.writeString(this.phone);
        dest.writeString(this.clientType);
        dest.writeInt(this.sendNum);
        dest.writeInt(this.isContinue);
    }

    public PKLiveSendGiftParams() {
    }

    /**
     * Reads in the exact order writeToParcel wrote: first the base fields through super(in), then
     * eight strings and three ints, interleaved as they were written.
     */
    protected PKLiveSendGiftParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.contentId = in.readString();
        this.presentId = in.readString();
        this.presentNum = in.readInt();
        this.invitationId = in.readString();
        this.userName = in.readString();
        this.headImg = in.readString();
        this.phone = in.readString();
        this.clientType = in.readString();
        this.sendNum = in.readInt();
        this.isContinue = in.readInt();
    }

    /**
     * Android looks up this public static field by name to unparcel instances; createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<PKLiveSendGiftParams> CREATOR = new Parcelable.Creator<PKLiveSendGiftParams>() {
        @Override
        public PKLiveSendGiftParams createFromParcel(Parcel source) {
            return new PKLiveSendGiftParams(source);
        }

        @Override
        public PKLiveSendGiftParams[] newArray(int size) {
            return new PKLiveSendGiftParams[size];
        }
    };
}
