/*
 * Holds an id, title, source name, publish time, pay amount, video flag, list pattern and four
 * cover image strings, and parcels them in declaration order. It has no setters, so in the shown
 * code its values arrive only through the Parcel constructor, and the getters expose them
 * read-only.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class UarDataBean implements Parcelable {

    /**
     * An int parceled with writeInt. No boolean conversion is done here.
     */
    private int containVideo;
    private String id;
    /**
     * Stored and parceled as a plain int. The class does no unit conversion.
     */
    private int payAmount;
    private String publishTime;
    private String sourceName;
    private String title;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String mCoverImg_s;
    private int mListpattern;

    public UarDataBean() {
    }

    public int getContainVideo() {
        return containVideo;
    }

    public String getId() {
        return id;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTitle() {
        return title;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints sit at positions one, three and eleven. The constructor must keep the same
        // interleaving of readInt and readString.
        dest.writeInt(this.containVideo);
        dest.writeString(this.id);
        dest.writeInt(this.payAmount);
        dest.writeString(this.publishTime);
        dest.writeString(this.sourceName);
        dest.writeString(this.title);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCoverImg_s);
        dest.writeInt(this.mListpattern);
    }

    /**
     * Reads in write order. A null string written for any field comes back as null.
     */
    protected UarDataBean(Parcel in) {
        this.containVideo = in.readInt();
        this.id = in.readString();
        this.payAmount = in.readInt();
        this.publishTime = in.readString();
        this.sourceName = in.readString();
        this.title = in.readString();
        // The three numbered cover images come before mCoverImg_s, matching the write order.
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mCoverImg_s = in.readString();
        this.mListpattern = in.readInt();
    }

    public static final Creator<UarDataBean> CREATOR = new Creator<UarDataBean>() {
        @Override
        public UarDataBean createFromParcel(Parcel source) {
            return new UarDataBean(source);
        }

        @Override
        public UarDataBean[] newArray(int size) {
            return new UarDataBean[size];
        }
    };
}
