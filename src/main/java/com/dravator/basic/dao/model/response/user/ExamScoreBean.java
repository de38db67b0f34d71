/*
 * One exam score line: an end time, an exam title and an integral value, read-only once built. It
 * is parcelled as string, string, int, and the Parcel constructor reads them in that same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamScoreBean implements Parcelable {

    private String endTime;
    private String examTitle;
    private int integral;

    public ExamScoreBean() {
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public int getIntegral() {
        return integral;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.endTime);
        dest.writeString(this.examTitle);
        // Written last as an int. If it is moved before the strings, the constructor's reads must
        // move with it.
        dest.writeInt(this.integral);
    }

    protected ExamScoreBean(Parcel in) {
        this.endTime = in.readString();
        this.examTitle = in.readString();
        this.integral = in.readInt();
    }

    public static final Creator<ExamScoreBean> CREATOR = new Creator<ExamScoreBean>() {
        @Override
        public ExamScoreBean createFromParcel(Parcel source) {
            return new ExamScoreBean(source);
        }

        @Override
        public ExamScoreBean[] newArray(int size) {
            return new ExamScoreBean[size];
        }
    };
}
