/*
 * Holds a list of picture strings and a rec_time string and round-trips them through an Android
 * Parcel in a fixed order: picList, then rec_time. Unlike its neighbours, it implements Parcelable
 * directly and has no base response fields.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsRecommBean implements Parcelable {

    private List<String> picList;
    private String rec_time;

    public NewsRecommBean() {
    }

    public List<String> getPicList() {
        return picList;
    }

    public String getRec_time() {
        return rec_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.picList);
        dest.writeString(this.rec_time);
    }

    protected NewsRecommBean(Parcel in) {
        // createStringArrayList returns null when writeStringList was given null, so picList stays
        // null rather than becoming empty after a round trip.
        this.picList = in.createStringArrayList();
        this.rec_time = in.readString();
    }

    public static final Creator<NewsRecommBean> CREATOR = new Creator<NewsRecommBean>() {
        @Override
        public NewsRecommBean createFromParcel(Parcel source) {
            return new NewsRecommBean(source);
        }

        @Override
        public NewsRecommBean[] newArray(int size) {
            return new NewsRecommBean[size];
        }
    };
}
