package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

public class PostTopicData implements Parcelable {

    public PostTopicData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PostTopicData(Parcel in) {
    }

    public static final Creator<PostTopicData> CREATOR = new Creator<PostTopicData>() {
        @Override
        public PostTopicData createFromParcel(Parcel source) {
            return new PostTopicData(source);
        }

        @Override
        public PostTopicData[] newArray(int size) {
            return new PostTopicData[size];
        }
    };
}
