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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImg);
        dest.writeString(this.url);
        dest.writeString(this.coverImg);
        dest.writeString(this.title);
        dest.writeString(this.createtime);
        dest.writeString(this.contentType);
        dest.writeString(this.id);
    }

    protected ActivityInfoBean(Parcel in) {
        this.headImg = in.readString();
        this.url = in.readString();
        this.coverImg = in.readString();
        this.title = in.readString();
        this.createtime = in.readString();
        this.contentType = in.readString();
        this.id = in.readString();
    }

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
