/*
 * Holds the full record of one question as returned in GetQaDetailResponse: text fields, int codes
 * such as satisfy, qaType, politicType, handleState and isOpen, speaker ids, and two AttachBean
 * lists for videos and pictures. writeToParcel emits the twelve scalar fields first and the two
 * lists last, and the parcel constructor reads them back in the same order. Reading each list runs
 * AttachBean.CREATOR once per element before the next field is read.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QaDetailBean implements Parcelable {
    private String title;
    private int satisfy;
    private String id;
    private int qaType;
    private int politicType;
    private String createtime;
    private int handleState;
    private int isOpen;
    private String handleUnitName;
    private String content;
    private String speakUserId;
    private String speakFirstId;
    /**
     * videoList and picList share the AttachBean type and are parceled separately, with videoList
     * first.
     */
    private List<AttachBean> videoList;
    private List<AttachBean> picList;

    public QaDetailBean() {
    }

    public String getTitle() {
        return title;
    }

    public int getSatisfy() {
        return satisfy;
    }

    public String getId() {
        return id;
    }

    public int getQaType() {
        return qaType;
    }

    public int getPoliticType() {
        return politicType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getHandleState() {
        return handleState;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getHandleUnitName() {
        return handleUnitName;
    }

    public String getContent() {
        return content;
    }

    public String getSpeakUserId() {
        return speakUserId;
    }

    public String getSpeakFirstId() {
        return speakFirstId;
    }

    public List<AttachBean> getVideoList() {
        return videoList;
    }

    public List<AttachBean> getPicList() {
        return picList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matters: title, satisfy, id, qaType, politicType, createtime, handleState,
        // isOpen, handleUnitName, content, speakUserId, speakFirstId, then videoList and picList.
        dest.writeString(this.title);
        dest.writeInt(this.satisfy);
        dest.writeString(this.id);
        dest.writeInt(this.qaType);
        dest.writeInt(this.politicType);
        dest.writeString(this.createtime);
        dest.writeInt(this.handleState);
        dest.writeInt(this.isOpen);
        dest.writeString(this.handleUnitName);
        dest.writeString(this.content);
        dest.writeString(this.speakUserId);
        dest.writeString(this.speakFirstId);
        // writeTypedList writes a length and then each element's own fields; a null list is
        // written as a marker that createTypedArrayList turns back into null, so getVideoList or
        // getPicList may return null.
        dest.writeTypedList(this.videoList);
        dest.writeTypedList(this.picList);
    }

    protected QaDetailBean(Parcel in) {
        this.title = in.readString();
        this.satisfy = in.readInt();
        this.id = in.readString();
        this.qaType = in.readInt();
        this.politicType = in.readInt();
        this.createtime = in.readString();
        this.handleState = in.readInt();
        this.isOpen = in.readInt();
        this.handleUnitName = in.readString();
        this.content = in.readString();
        this.speakUserId = in.readString();
        this.speakFirstId = in.readString();
        // videoList must be read before picList; both lists use the same CREATOR and the parcel
        // cannot tell them apart, so reversing the reads would put the pictures into videoList and
        // the videos into picList.
        this.videoList = in.createTypedArrayList(AttachBean.CREATOR);
        this.picList = in.createTypedArrayList(AttachBean.CREATOR);
    }

    public static final Creator<QaDetailBean> CREATOR = new Creator<QaDetailBean>() {
        @Override
        public QaDetailBean createFromParcel(Parcel source) {
            return new QaDetailBean(source);
        }

        @Override
        public QaDetailBean[] newArray(int size) {
            return new QaDetailBean[size];
        }
    };
}
