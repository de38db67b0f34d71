/*
 * Holds one push message: its text, title, link, content reference, creation time and timing
 * settings. writeToParcel and the Parcel constructor mirror each other field by field across eight
 * strings and two ints. CREATOR lets typed Parcel lists, such as the one in PushMessageResponse,
 * rebuild each entry. Only createtime, id and title can be changed after construction.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMsgChildEntity implements Parcelable {

    private String content;
    private String contentId;
    private int contentType;
    private String createtime;
    private String id;
    private int isTiming;
    private String timing;
    private String title;
    private String type;
    private String url;

    public PushMsgChildEntity() {
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public int getIsTiming() {
        return isTiming;
    }

    public String getTiming() {
        return timing;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the Parcel layout. The constructor below must read the same
        // fields in the same sequence and with the same types, or every later field is read from
        // the wrong position.
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeInt(this.isTiming);
        dest.writeString(this.timing);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.url);
    }

    /**
     * Rebuilds an entry from a Parcel written by writeToParcel; strings that were null come back
     * as null.
     */
    protected PushMsgChildEntity(Parcel in) {
        this.content = in.readString();
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.createtime = in.readString();
        this.id = in.readString();
        this.isTiming = in.readInt();
        this.timing = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.url = in.readString();
    }

    /**
     * Parcel.createTypedArrayList uses this to build each element of a typed list.
     */
    public static final Creator<PushMsgChildEntity> CREATOR = new Creator<PushMsgChildEntity>() {
        @Override
        public PushMsgChildEntity createFromParcel(Parcel source) {
            return new PushMsgChildEntity(source);
        }

        @Override
        public PushMsgChildEntity[] newArray(int size) {
            return new PushMsgChildEntity[size];
        }
    };
}
