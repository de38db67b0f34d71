/*
 * Holds a name, URL, id and image string for one entry and parcels them in that order.
 */
package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;

public class LastPeriodBean implements Parcelable {
    private String name;
    private String url;
    private String id;
    private String periodImg;

    public LastPeriodBean() {
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getPeriodImg() {
        return periodImg;
    }

    /**
     * id and url are the only fields with setters. name and periodImg come only from a Parcel in
     * the shown code.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.id);
        dest.writeString(this.periodImg);
    }

    /**
     * Reads four strings back in write order. Null strings survive the round trip as null.
     */
    protected LastPeriodBean(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.id = in.readString();
        this.periodImg = in.readString();
    }

    public static final Creator<LastPeriodBean> CREATOR = new Creator<LastPeriodBean>() {
        @Override
        public LastPeriodBean createFromParcel(Parcel source) {
            return new LastPeriodBean(source);
        }

        @Override
        public LastPeriodBean[] newArray(int size) {
            return new LastPeriodBean[size];
        }
    };
}
