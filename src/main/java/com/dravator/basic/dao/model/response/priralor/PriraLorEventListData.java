/*
 * Describes one event entry: creation time, content text, a publish flag, a status code, id,
 * author name and avatar, plus a list of attachments. The attachments are parcelled through
 * PriraLorAttachData.CREATOR, so the whole entry including its files can be passed between Android
 * components in one parcel.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PriraLorEventListData implements Parcelable {
    private String createTime;
    private String content;
    private boolean publish;
    private List<PriraLorAttachData> attachmentList;
    private int status;
    private String id;
    private String userName;
    private String avatar;

    public PriraLorEventListData() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public boolean isPublish() {
        return publish;
    }

    public List<PriraLorAttachData> getAttachmentList() {
        return attachmentList;
    }

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.content);
        // The boolean travels as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.publish ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.attachmentList);
        dest.writeInt(this.status);
        dest.writeString(this.id);
        dest.writeString(this.userName);
        dest.writeString(this.avatar);
    }

    /**
     * Reads the eight values in exactly the order writeToParcel wrote them: two strings, the
     * publish byte, the attachment list, the int status, then id, userName and avatar; changing
     * one side without the other misreads every later value.
     */
    protected PriraLorEventListData(Parcel in) {
        this.createTime = in.readString();
        this.content = in.readString();
        this.publish = in.readByte() != 0;
        this.attachmentList = in.createTypedArrayList(PriraLorAttachData.CREATOR);
        this.status = in.readInt();
        this.id = in.readString();
        this.userName = in.readString();
        this.avatar = in.readString();
    }

    public static final Creator<PriraLorEventListData> CREATOR = new Creator<PriraLorEventListData>() {
        @Override
        public PriraLorEventListData createFromParcel(Parcel source) {
            return new PriraLorEventListData(source);
        }

        @Override
        public PriraLorEventListData[] newArray(int size) {
            return new PriraLorEventListData[size];
        }
    };
}
