/*
 * Holds a content title and four counters (visits, shares, comments and praises). They are
 * parcelled as one string followed by four ints. The getters are declared in a different order
 * from the fields, but only the order in writeToParcel and the Parcel constructor matters.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PunchTheClockBean implements Parcelable {

    private String contentTitle;
    private int visitNum;
    private int shareNum;
    private int commentNum;
    private int praiseNum;

    public PunchTheClockBean() {
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getVisitNum() {
        return visitNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentTitle);
        // These are four ints in a row: visitNum, shareNum, commentNum, praiseNum. The constructor
        // must read them in this order, or the counts swap with no error.
        dest.writeInt(this.visitNum);
        dest.writeInt(this.shareNum);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.praiseNum);
    }

    protected PunchTheClockBean(Parcel in) {
        this.contentTitle = in.readString();
        this.visitNum = in.readInt();
        this.shareNum = in.readInt();
        this.commentNum = in.readInt();
        this.praiseNum = in.readInt();
    }

    public static final Creator<PunchTheClockBean> CREATOR = new Creator<PunchTheClockBean>() {
        @Override
        public PunchTheClockBean createFromParcel(Parcel source) {
            return new PunchTheClockBean(source);
        }

        @Override
        public PunchTheClockBean[] newArray(int size) {
            return new PunchTheClockBean[size];
        }
    };
}
