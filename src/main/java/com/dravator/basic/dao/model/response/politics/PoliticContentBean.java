/*
 * Holds one content entry (title, shareUrl, id and a createtime string) and is parcelable so that
 * GetContentListResponse can carry a list of it. title is the only field with a setter, so it is
 * the one value callers can replace after the bean is built.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class PoliticContentBean implements Parcelable {
    private String title;
    private String shareUrl;
    private String id;
    private String createtime;

    public PoliticContentBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getId() {
        return id;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * Replaces the title in place; the next writeToParcel emits the new value.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.shareUrl);
        dest.writeString(this.id);
        dest.writeString(this.createtime);
    }

    /**
     * All four fields are strings, read in write order: title, shareUrl, id, createtime.
     */
    protected PoliticContentBean(Parcel in) {
        this.title = in.readString();
        this.shareUrl = in.readString();
        this.id = in.readString();
        this.createtime = in.readString();
    }

    public static final Creator<PoliticContentBean> CREATOR = new Creator<PoliticContentBean>() {
        @Override
        public PoliticContentBean createFromParcel(Parcel source) {
            return new PoliticContentBean(source);
        }

        @Override
        public PoliticContentBean[] newArray(int size) {
            return new PoliticContentBean[size];
        }
    };
}
