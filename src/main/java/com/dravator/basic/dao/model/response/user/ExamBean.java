/*
 * One exam entry: a cover image, a title, a type code, start and end times, an integral value,
 * three is-prefixed int flags, a maxBarrier value, and ryredirect and sampleUrl strings. It is
 * read-only once built and moves between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle all twelve fields in one fixed order, with strings and ints interleaved, and
 * that order is the whole format.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamBean implements Parcelable {

    private String coverImg;
    private String endTime;
    private String examTitle;
    private int examType;
    private int integral;
    /**
     * The is-prefixed fields are ints, not booleans, so they hold whatever code the source sends.
     * Nothing here limits them to 0 and 1.
     */
    private int isAnswer;
    private int isLimitTime;
    private int isUpLimit;
    private int maxBarrier;
    private String ryredirect;
    private String sampleUrl;
    private String startTime;

    public ExamBean() {
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public int getExamType() {
        return examType;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public int getIsLimitTime() {
        return isLimitTime;
    }

    public int getIsUpLimit() {
        return isUpLimit;
    }

    public int getMaxBarrier() {
        return maxBarrier;
    }

    public String getRyredirect() {
        return ryredirect;
    }

    public String getSampleUrl() {
        return sampleUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // endTime is written second and startTime last, and the constructor reads them at the same
        // positions. Moving either one on only one side would hand each time the other's value.
        dest.writeString(this.coverImg);
        dest.writeString(this.endTime);
        dest.writeString(this.examTitle);
        dest.writeInt(this.examType);
        dest.writeInt(this.integral);
        dest.writeInt(this.isAnswer);
        dest.writeInt(this.isLimitTime);
        dest.writeInt(this.isUpLimit);
        dest.writeInt(this.maxBarrier);
        dest.writeString(this.ryredirect);
        dest.writeString(this.sampleUrl);
        dest.writeString(this.startTime);
    }

    /**
     * Reading a string where an int was written, or the reverse, does not fail cleanly. It
     * misaligns every later field, so both sides must change together.
     */
    protected ExamBean(Parcel in) {
        this.coverImg = in.readString();
        this.endTime = in.readString();
        this.examTitle = in.readString();
        this.examType = in.readInt();
        this.integral = in.readInt();
        this.isAnswer = in.readInt();
        this.isLimitTime = in.readInt();
        this.isUpLimit = in.readInt();
        this.maxBarrier = in.readInt();
        this.ryredirect = in.readString();
        this.sampleUrl = in.readString();
        this.startTime = in.readString();
    }

    public static final Creator<ExamBean> CREATOR = new Creator<ExamBean>() {
        @Override
        public ExamBean createFromParcel(Parcel source) {
            return new ExamBean(source);
        }

        @Override
        public ExamBean[] newArray(int size) {
            return new ExamBean[size];
        }
    };
}
