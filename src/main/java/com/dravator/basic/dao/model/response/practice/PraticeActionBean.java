package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class PraticeActionBean implements Parcelable {
    private String id;
    private String title;
    private String coverImg;
    private int endTime;
    private int publishTime;
    private String isOnline;

    public PraticeActionBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getPublishTime() {
        return publishTime;
    }

    public String getIsOnline() {
        return isOnline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.coverImg);
        dest.writeInt(this.endTime);
        dest.writeInt(this.publishTime);
        dest.writeString(this.isOnline);
    }

    protected PraticeActionBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.coverImg = in.readString();
        this.endTime = in.readInt();
        this.publishTime = in.readInt();
        this.isOnline = in.readString();
    }

    public static final Creator<PraticeActionBean> CREATOR = new Creator<PraticeActionBean>() {
        @Override
        public PraticeActionBean createFromParcel(Parcel source) {
            return new PraticeActionBean(source);
        }

        @Override
        public PraticeActionBean[] newArray(int size) {
            return new PraticeActionBean[size];
        }
    };
}
