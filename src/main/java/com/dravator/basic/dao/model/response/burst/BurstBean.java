/*
 * Summary of one entry: four strings and an int state, all parceled as plain values. MyBurstResult
 * rebuilds lists of these through CREATOR, and the fields are assigned only by the Parcel
 * constructor.
 */
package com.dravator.basic.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;

public class BurstBean implements Parcelable {
    private String id;
    private String title;
    private String createtime;
    private String area;
    private int state;

    public BurstBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getArea() {
        return area;
    }

    public int getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order fixes the read order. Three consecutive strings sit here, so misordering
        // title, createtime or area would exchange their values without any error.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.createtime);
        dest.writeString(this.area);
        dest.writeInt(this.state);
    }

    protected BurstBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.createtime = in.readString();
        this.area = in.readString();
        this.state = in.readInt();
    }

    public static final Creator<BurstBean> CREATOR = new Creator<BurstBean>() {
        @Override
        public BurstBean createFromParcel(Parcel source) {
            return new BurstBean(source);
        }

        @Override
        public BurstBean[] newArray(int size) {
            return new BurstBean[size];
        }
    };
}
