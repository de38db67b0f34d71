/*
 * Holds one practice action's id, title, coverImg, endTime, publishTime and isOnline, all as
 * strings, and makes it Parcelable for use inside PracticeActionResponse's list. The times and the
 * online flag are kept as raw strings, and nothing here parses them. writeToParcel and the Parcel
 * constructor pass the six strings in declaration order.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class PraticeActionBean implements Parcelable {
    private String id;
    private String title;
    private String coverImg;
    private String endTime;
    private String publishTime;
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

    public String getEndTime() {
        return endTime;
    }

    public String getPublishTime() {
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
        dest.writeString(this.endTime);
        dest.writeString(this.publishTime);
        // isOnline is a String, not a boolean, so null, empty and any other text all survive the
        // parcel unchanged.
        dest.writeString(this.isOnline);
    }

    /**
     * There is no superclass part here, so the first string read is id.
     */
    protected PraticeActionBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.coverImg = in.readString();
        this.endTime = in.readString();
        this.publishTime = in.readString();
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
