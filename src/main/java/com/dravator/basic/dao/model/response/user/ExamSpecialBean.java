/*
 * A special exam entry with a title, a URL, start and end times, a type code and an int time-limit
 * flag, all read-only once built. It is parcelled as endTime, isLimitTime, specialType, startTime,
 * title and url, in declaration order, and the Parcel constructor reads the same sequence. The two
 * int fields sit between strings, so any reorder must be made on both sides together.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamSpecialBean implements Parcelable {

    private String endTime;
    /**
     * An int, not a boolean, carried as whatever value the source gave. Nothing here maps it to
     * true or false.
     */
    private int isLimitTime;
    private int specialType;
    private String startTime;
    private String title;
    private String url;

    public ExamSpecialBean() {
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsLimitTime() {
        return isLimitTime;
    }

    public int getSpecialType() {
        return specialType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.endTime);
        dest.writeInt(this.isLimitTime);
        dest.writeInt(this.specialType);
        dest.writeString(this.startTime);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    protected ExamSpecialBean(Parcel in) {
        this.endTime = in.readString();
        this.isLimitTime = in.readInt();
        this.specialType = in.readInt();
        this.startTime = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    public static final Creator<ExamSpecialBean> CREATOR = new Creator<ExamSpecialBean>() {
        @Override
        public ExamSpecialBean createFromParcel(Parcel source) {
            return new ExamSpecialBean(source);
        }

        @Override
        public ExamSpecialBean[] newArray(int size) {
            return new ExamSpecialBean[size];
        }
    };
}
