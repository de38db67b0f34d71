/*
 * Carries a file id and its address, read-only through getters, and flattens them to an Android
 * Parcel as two strings.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {
    private String fileId;
    private String url;

    public PictureBean() {
    }

    public String getFileId() {
        return fileId;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileId);
        dest.writeString(this.url);
    }

    /**
     * Reads fileId then url, the order writeToParcel writes them; both are strings, so a swap on
     * one side would go unnoticed and simply exchange the values.
     */
    protected PictureBean(Parcel in) {
        this.fileId = in.readString();
        this.url = in.readString();
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel source) {
            return new PictureBean(source);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
