/*
 * Parcelable reward entry extending CreateTimeBean, with a content id, a title, start and end
 * times held as strings, and an int presentPrice; all fields are read-only. Parceling writes the
 * CreateTimeBean state first, then the five fields in declaration order, which the Parcel
 * constructor mirrors.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

public class CoinRewardBean extends CreateTimeBean {

    private String contentId;
    /**
     * Start and end times are plain strings; no parsing or ordering check between them happens
     * here.
     */
    private String endTime;
    private int presentPrice;
    private String startTime;
    private String title;

    public CoinRewardBean() {
    }

    public String getContentId() {
        return contentId;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPresentPrice() {
        return presentPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.endTime);
        // presentPrice sits between two strings in the layout, so changing its type means changing
        // the matching readInt in the constructor too.
        dest.writeInt(this.presentPrice);
        dest.writeString(this.startTime);
        dest.writeString(this.title);
    }

    /**
     * Reads string, string, int, string, string after the superclass part, mirroring
     * writeToParcel.
     */
    protected CoinRewardBean(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.endTime = in.readString();
        this.presentPrice = in.readInt();
        this.startTime = in.readString();
        this.title = in.readString();
    }

    public static final Creator<CoinRewardBean> CREATOR = new Creator<CoinRewardBean>() {
        @Override
        public CoinRewardBean createFromParcel(Parcel source) {
            return new CoinRewardBean(source);
        }

        @Override
        public CoinRewardBean[] newArray(int size) {
            return new CoinRewardBean[size];
        }
    };
}
