/*
 * Pairs a question id with a follow count; both have setters, so the values can be changed after
 * parsing, and the object is parcelled as a long followed by a string.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorEventStatusData implements Parcelable {
    /**
     * Kept as a long and written with writeLong, so the count is not limited to int range.
     */
    private long followQty;
    private String questionId;

    public PriraLorEventStatusData() {
    }

    public long getFollowQty() {
        return followQty;
    }

    public void setFollowQty(long followQty) {
        this.followQty = followQty;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.followQty);
        dest.writeString(this.questionId);
    }

    /**
     * Must read the long before the string, matching writeToParcel.
     */
    protected PriraLorEventStatusData(Parcel in) {
        this.followQty = in.readLong();
        this.questionId = in.readString();
    }

    public static final Creator<PriraLorEventStatusData> CREATOR = new Creator<PriraLorEventStatusData>() {
        @Override
        public PriraLorEventStatusData createFromParcel(Parcel source) {
            return new PriraLorEventStatusData(source);
        }

        @Override
        public PriraLorEventStatusData[] newArray(int size) {
            return new PriraLorEventStatusData[size];
        }
    };
}
