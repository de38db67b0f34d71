/*
 * One entry of AdvertBean's validTimeList: start and end times kept as raw strings. No format
 * check or start-before-end check happens here. The two values cross a Parcel start first.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertTimeBean implements Parcelable {
    private String startTime;
    private String endTime;

    public AdvertTimeBean() {
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    /**
     * Reads startTime before endTime, mirroring writeToParcel; swapping one side alone would
     * reverse the window.
     */
    protected AdvertTimeBean(Parcel in) {
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    public static final Creator<AdvertTimeBean> CREATOR = new Creator<AdvertTimeBean>() {
        @Override
        public AdvertTimeBean createFromParcel(Parcel source) {
            return new AdvertTimeBean(source);
        }

        @Override
        public AdvertTimeBean[] newArray(int size) {
            return new AdvertTimeBean[size];
        }
    };
}
