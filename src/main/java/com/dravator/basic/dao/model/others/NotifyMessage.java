/*
 * Holds one notification message (title, ids, content and type codes, a URL, a detail JSON path, a
 * creation time and a push id) and carries it across Android components as a Parcelable.
 * writeToParcel, readFromParcel and the Parcel constructor each walk the fourteen fields in one
 * fixed order. All three must stay in step, since a Parcel stores values by position only. CREATOR
 * builds new instances through the constructor, while readFromParcel refills an existing instance
 * in place.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyMessage implements Parcelable {

    private String title;
    private String id;
    private int contentType;
    /**
     * Two accessor pairs reach this one field: getListpattern/setListpattern and
     * getmListpattern/setmListpattern both read and write it.
     */
    private int mListpattern;
    private String pubUrl;
    private int isChild;
    private String msgCode;
    private String content;
    private String msgType;
    private String messageId;
    private String detailJsonPath;
    private String type;
    private String createtime;
    private String pushId;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the same field as getmListpattern, so either name gives the same value.
     */
    public int getListpattern() {
        return mListpattern;
    }

    public void setListpattern(int listpattern) {
        mListpattern = listpattern;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public void setPubUrl(String pubUrl) {
        this.pubUrl = pubUrl;
    }

    public int getIsChild() {
        return isChild;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public NotifyMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. Three int slots (contentType, mListpattern,
        // isChild) sit among the strings, and reading any of them with the wrong type or at
        // another position would misalign every value after it.
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.pubUrl);
        dest.writeInt(this.isChild);
        dest.writeString(this.msgCode);
        dest.writeString(this.content);
        dest.writeString(this.msgType);
        dest.writeString(this.messageId);
        dest.writeString(this.detailJsonPath);
        dest.writeString(this.type);
        dest.writeString(this.createtime);
        dest.writeString(this.pushId);
    }

    /**
     * Overwrites every field of this existing object from the parcel, in the same order as the
     * constructor. The parcel's read position must be at the start of data written by
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.id = source.readString();
        this.contentType = source.readInt();
        this.mListpattern = source.readInt();
        this.pubUrl = source.readString();
        this.isChild = source.readInt();
        this.msgCode = source.readString();
        this.content = source.readString();
        this.msgType = source.readString();
        this.messageId = source.readString();
        this.detailJsonPath = source.readString();
        this.type = source.readString();
        this.createtime = source.readString();
        this.pushId = source.readString();
    }

    /**
     * CREATOR calls this constructor. Its read sequence is identical to readFromParcel, so a
     * change to the field list has to be made in writeToParcel, readFromParcel and here.
     */
    protected NotifyMessage(Parcel in) {
        this.title = in.readString();
        this.id = in.readString();
        this.contentType = in.readInt();
        this.mListpattern = in.readInt();
        this.pubUrl = in.readString();
        this.isChild = in.readInt();
        this.msgCode = in.readString();
        this.content = in.readString();
        this.msgType = in.readString();
        this.messageId = in.readString();
        this.detailJsonPath = in.readString();
        this.type = in.readString();
        this.createtime = in.readString();
        this.pushId = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a message and newArray to size arrays of them. The
     * slots of a new array start as null.
     */
    public static final Parcelable.Creator<NotifyMessage> CREATOR = new Parcelable.Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel source) {
            return new NotifyMessage(source);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };
}
