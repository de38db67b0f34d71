package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

public class PostData implements Parcelable {
    private String id;
    private String url;
    private String title;

    public PostData() {
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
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
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.title);
    }

    protected PostData(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.title = in.readString();
    }

    public static final Creator<PostData> CREATOR = new Creator<PostData>() {
        @Override
        public PostData createFromParcel(Parcel source) {
            return new PostData(source);
        }

        @Override
        public PostData[] newArray(int size) {
            return new PostData[size];
        }
    };
}
