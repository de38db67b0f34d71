/*
 * Holds one activity entry listed by ActionShowResponse: publication data, a praiseCount string
 * and an iPraise int, an organizer, a creation time, and a list of FilesBean attachments. Because
 * it extends BaseResponse, its parcel starts with the base fields. writeToParcel then writes nine
 * scalar values followed by the attachment list, and the parcel constructor reads them back in the
 * same order.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

/**
 * An entry type that still extends BaseResponse, so every instance carries the base response
 * fields in its parcel as well as its own.
 */
public class ActionShowBean extends BaseResponse implements Parcelable {
    private String nacpcPubUrl;
    /**
     * praiseCount is kept as a string, unlike iPraise, so any arithmetic on it needs parsing by
     * the caller.
     */
    private String praiseCount;
    private int iPraise;
    private String publishTime;
    private String title;
    private String introduceText;
    private String id;
    private String organizerName;
    private String createtime;
    private List<FilesBean> contentAttachList;

    public ActionShowBean() {
    }

    public String getNacpcPubUrl() {
        return nacpcPubUrl;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    /**
     * The getter name keeps the field's lowercase i directly after get.
     */
    public int getiPraise() {
        return iPraise;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduceText() {
        return introduceText;
    }

    public String getId() {
        return id;
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<FilesBean> getContentAttachList() {
        return contentAttachList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.nacpcPubUrl);
        dest.writeString(this.praiseCount);
        dest.writeInt(this.iPraise);
        dest.writeString(this.publishTime);
        dest.writeString(this.title);
        dest.writeString(this.introduceText);
        dest.writeString(this.id);
        dest.writeString(this.organizerName);
        dest.writeString(this.createtime);
        dest.writeTypedList(this.contentAttachList);
    }

    protected ActionShowBean(Parcel in) {
        super(in);
        this.nacpcPubUrl = in.readString();
        this.praiseCount = in.readString();
        this.iPraise = in.readInt();
        this.publishTime = in.readString();
        this.title = in.readString();
        this.introduceText = in.readString();
        this.id = in.readString();
        this.organizerName = in.readString();
        this.createtime = in.readString();
        // Rebuilt through FilesBean.CREATOR; a null attachment list written by writeTypedList is
        // read back as null.
        this.contentAttachList = in.createTypedArrayList(FilesBean.CREATOR);
    }

    public static final Creator<ActionShowBean> CREATOR = new Creator<ActionShowBean>() {
        @Override
        public ActionShowBean createFromParcel(Parcel source) {
            return new ActionShowBean(source);
        }

        @Override
        public ActionShowBean[] newArray(int size) {
            return new ActionShowBean[size];
        }
    };
}
