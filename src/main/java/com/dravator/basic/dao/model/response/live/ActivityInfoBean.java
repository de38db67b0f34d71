/*
 * Holds twelve strings about an activity, among them head and cover image, url, title, creation
 * time, content type and id, and each has its own setter. writeToParcel and the Parcel constructor
 * go through the fields in one fixed order, headImg first and application last. Nothing in between
 * marks where a field starts, so the reader depends purely on position. LiveCommentBean embeds one
 * of these as activityInfo.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityInfoBean implements Parcelable {
    private String headImg;
    private String url;
    private String coverImg;
    private String title;
    private String createtime;
    private String contentType;
    private String id;
    private String actName;
    private String actText;
    private String activityType;
    private String source;
    private String application;

    public ActivityInfoBean() {
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setActText(String actText) {
        this.actText = actText;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a string, so each slot is written with writeString. A null field is
        // recorded as null and read back as null without shifting the other slots.
        dest.writeString(this.headImg);
        dest.writeString(this.url);
        dest.writeString(this.coverImg);
        dest.writeString(this.title);
        dest.writeString(this.createtime);
        dest.writeString(this.contentType);
        dest.writeString(this.id);
        dest.writeString(this.actName);
        dest.writeString(this.actText);
        dest.writeString(this.activityType);
        dest.writeString(this.source);
        dest.writeString(this.application);
    }

    /**
     * Reads the twelve slots in the order writeToParcel wrote them. Adding, dropping or moving a
     * line on only one side shifts every later value into the wrong field. For example, if the
     * first read were removed, the url would land in headImg.
     */
    protected ActivityInfoBean(Parcel in) {
        this.headImg = in.readString();
        this.url = in.readString();
        this.coverImg = in.readString();
        this.title = in.readString();
        this.createtime = in.readString();
        this.contentType = in.readString();
        this.id = in.readString();
        this.actName = in.readString();
        this.actText = in.readString();
        this.activityType = in.readString();
        this.source = in.readString();
        this.application = in.readString();
    }

    /**
     * The framework calls createFromParcel to rebuild one object and newArray when it needs a
     * typed array, such as a Parcelable array stored in a Bundle.
     */
    public static final Creator<ActivityInfoBean> CREATOR = new Creator<ActivityInfoBean>() {
        @Override
        public ActivityInfoBean createFromParcel(Parcel source) {
            return new ActivityInfoBean(source);
        }

        @Override
        public ActivityInfoBean[] newArray(int size) {
            return new ActivityInfoBean[size];
        }
    };
}
