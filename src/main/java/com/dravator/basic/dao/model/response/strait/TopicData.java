/*
 * Holds one topic entry as five strings: coverImg, fansNum, id, title and content, exposed through
 * getters only. writeToParcel and the Parcel constructor handle the strings in one shared order.
 * CREATOR is what TopicConvListResponse and TopicConvResponse rely on to rebuild entries.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicData implements Parcelable {
    private String coverImg;
    private String fansNum;
    private String id;
    private String title;
    private String content;

    public TopicData() {
    }

    public String getCoverImg() {
        return coverImg;
    }

    /**
     * fansNum is a String here, not an int, so any arithmetic needs a parse first.
     */
    public String getFansNum() {
        return fansNum;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coverImg);
        dest.writeString(this.fansNum);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    /**
     * Reads back in write order. Because every field is a string, a misordered read would not
     * fail; it would put values into the wrong fields without any error.
     */
    protected TopicData(Parcel in) {
        this.coverImg = in.readString();
        this.fansNum = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Creator<TopicData> CREATOR = new Creator<TopicData>() {
        @Override
        public TopicData createFromParcel(Parcel source) {
            return new TopicData(source);
        }

        @Override
        public TopicData[] newArray(int size) {
            return new TopicData[size];
        }
    };
}
