/*
 * Holds a topic name and parcels it as a single string. PostData keeps a list of these as
 * topicIdAndName and rebuilds each one through CREATOR.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

public class PostTopicData implements Parcelable {
    private String topicName;

    public PostTopicData() {
    }

    public String getTopicName() {
        return topicName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicName);
    }

    protected PostTopicData(Parcel in) {
        // A parcelled null name reads back as null, so getTopicName can return null.
        this.topicName = in.readString();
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
