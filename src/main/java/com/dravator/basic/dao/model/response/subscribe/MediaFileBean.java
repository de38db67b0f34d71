/*
 * Holds a file path and an id so they can be passed between Android components in a Parcel;
 * writeToParcel and the Parcel constructor move the two strings in the same order, filePath then
 * id.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaFileBean implements Parcelable {

    private String filePath;
    private String id;

    public MediaFileBean() {
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
        dest.writeString(this.id);
    }

    /**
     * The reads must follow the order writeToParcel used; swapping them would put the id into
     * filePath and the path into id.
     */
    protected MediaFileBean(Parcel in) {
        this.filePath = in.readString();
        this.id = in.readString();
    }

    public static final Creator<MediaFileBean> CREATOR = new Creator<MediaFileBean>() {
        @Override
        public MediaFileBean createFromParcel(Parcel source) {
            return new MediaFileBean(source);
        }

        @Override
        public MediaFileBean[] newArray(int size) {
            return new MediaFileBean[size];
        }
    };
}
