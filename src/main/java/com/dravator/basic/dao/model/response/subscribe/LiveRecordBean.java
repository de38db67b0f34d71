/*
 * Holds one recording entry as four strings: name, record URL, duration and sequence number.
 * writeToParcel and the Parcel constructor handle them in that order, and CREATOR lets lists of
 * these be rebuilt with Parcel.createTypedArrayList.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveRecordBean implements Parcelable {

    private String name;
    private String recordUrl;
    private String duration;
    /**
     * Stored as a string, so sorting by it compares text; for example, "10" sorts before "9".
     */
    private String seqNum;

    public LiveRecordBean() {
    }

    public String getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public String getSeqNum() {
        return seqNum;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public void setSeqNum(String seqNum) {
        this.seqNum = seqNum;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.recordUrl);
        dest.writeString(this.duration);
        dest.writeString(this.seqNum);
    }

    /**
     * Reads must follow the write order. Because all four fields are strings, a mismatch would not
     * fail; it would just put values in the wrong fields.
     */
    protected LiveRecordBean(Parcel in) {
        this.name = in.readString();
        this.recordUrl = in.readString();
        this.duration = in.readString();
        this.seqNum = in.readString();
    }

    public static final Creator<LiveRecordBean> CREATOR = new Creator<LiveRecordBean>() {
        @Override
        public LiveRecordBean createFromParcel(Parcel source) {
            return new LiveRecordBean(source);
        }

        @Override
        public LiveRecordBean[] newArray(int size) {
            return new LiveRecordBean[size];
        }
    };
}
