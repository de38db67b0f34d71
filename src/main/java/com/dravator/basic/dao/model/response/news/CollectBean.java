/*
 * Carries a publish time, a title and an id, all strings, and flattens them to an Android Parcel
 * in that order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectBean implements Parcelable {

    private String publishTime;
    private String title;
    private String id;

    public CollectBean() {
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The only setter; publishTime and title come in only through the parcel constructor within
     * this class.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.publishTime);
        dest.writeString(this.title);
        dest.writeString(this.id);
    }

    /**
     * Reads publishTime, title, id in the order written; since all three are strings, a slip in
     * the order would go unnoticed.
     */
    protected CollectBean(Parcel in) {
        this.publishTime = in.readString();
        this.title = in.readString();
        this.id = in.readString();
    }

    public static final Creator<CollectBean> CREATOR = new Creator<CollectBean>() {
        @Override
        public CollectBean createFromParcel(Parcel source) {
            return new CollectBean(source);
        }

        @Override
        public CollectBean[] newArray(int size) {
            return new CollectBean[size];
        }
    };
}
