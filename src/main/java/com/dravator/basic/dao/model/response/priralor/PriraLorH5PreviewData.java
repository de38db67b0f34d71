/*
 * Holds what is needed to preview one file: an int file type, a cover image and a url. All three
 * have setters as well as getters, and the object is parcelled as an int followed by two strings.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorH5PreviewData implements Parcelable {
    /**
     * The numeric codes for fileType are not defined here; the class stores and copies whatever
     * int it is given.
     */
    private int fileType;
    private String coverImage;
    private String url;

    public PriraLorH5PreviewData() {
    }

    public int getFileType() {
        return fileType;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getUrl() {
        return url;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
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
        dest.writeInt(this.fileType);
        dest.writeString(this.coverImage);
        dest.writeString(this.url);
    }

    /**
     * Reads fileType, coverImage and url in the order they were written; null strings stay null.
     */
    protected PriraLorH5PreviewData(Parcel in) {
        this.fileType = in.readInt();
        this.coverImage = in.readString();
        this.url = in.readString();
    }

    public static final Creator<PriraLorH5PreviewData> CREATOR = new Creator<PriraLorH5PreviewData>() {
        @Override
        public PriraLorH5PreviewData createFromParcel(Parcel source) {
            return new PriraLorH5PreviewData(source);
        }

        @Override
        public PriraLorH5PreviewData[] newArray(int size) {
            return new PriraLorH5PreviewData[size];
        }
    };
}
