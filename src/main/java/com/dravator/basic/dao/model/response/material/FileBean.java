/*
 * Holds details of one file: name, extension, format, quality, two URLs, uploader fields, bitrate
 * and size. It parcels them as twelve fields in a fixed layout: an int, six strings, an int, then
 * four strings. The Parcel constructor and readFromParcel repeat the order set by writeToParcel. A
 * field added, removed or moved in one of the three must change the same way in all three, or
 * later reads pick up the wrong values.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

public class FileBean implements Parcelable {
    public static final Parcelable.Creator<FileBean> CREATOR = new Parcelable.Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel source) {
            return new FileBean(source);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
    /**
     * Written with writeInt, so bitrate is limited to the signed 32-bit range, at most 2147483647.
     */
    private int bitrate;
    private String coverUrl;
    private String ext;
    private String filename;
    private String format;
    private String id;
    private String quality;
    /**
     * size has the same int limits as bitrate; a value above 2147483647 cannot be held here.
     */
    private int size;
    private String uploadName;
    private String uploadTime;
    private String uploader;
    private String url;

    public int getBitrate() {
        return bitrate;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getExt() {
        return ext;
    }

    public String getFilename() {
        return filename;
    }

    public String getFormat() {
        return format;
    }

    public String getId() {
        return id;
    }

    public String getQuality() {
        return quality;
    }

    public int getSize() {
        return size;
    }

    public String getUploadName() {
        return uploadName;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getUploader() {
        return uploader;
    }

    public String getUrl() {
        return url;
    }

    public FileBean() {

    }

    /**
     * Refills this instance in place and must match writeToParcel field for field. For example,
     * reading size before quality would take the int from the slot where the quality string was
     * written.
     */
    public void readFromParcel(Parcel source) {
        this.bitrate = source.readInt();
        this.coverUrl = source.readString();
        this.ext = source.readString();
        this.filename = source.readString();
        this.format = source.readString();
        this.id = source.readString();
        this.quality = source.readString();
        this.size = source.readInt();
        this.uploadName = source.readString();
        this.uploadTime = source.readString();
        this.uploader = source.readString();
        this.url = source.readString();
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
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
        // Ints and strings are interleaved here, so an order mismatch between writer and readers
        // gives wrong values rather than a clear error.
        dest.writeInt(this.bitrate);
        dest.writeString(this.coverUrl);
        dest.writeString(this.ext);
        dest.writeString(this.filename);
        dest.writeString(this.format);
        dest.writeString(this.id);
        dest.writeString(this.quality);
        dest.writeInt(this.size);
        dest.writeString(this.uploadName);
        dest.writeString(this.uploadTime);
        dest.writeString(this.uploader);
        // url is the last field; a new field added after it must also be read last in both the
        // constructor and readFromParcel.
        dest.writeString(this.url);
    }

    /**
     * CREATOR uses this constructor. A string written as null above reads back as null here.
     */
    protected FileBean(Parcel in) {
        this.bitrate = in.readInt();
        this.coverUrl = in.readString();
        this.ext = in.readString();
        this.filename = in.readString();
        this.format = in.readString();
        this.id = in.readString();
        this.quality = in.readString();
        this.size = in.readInt();
        this.uploadName = in.readString();
        this.uploadTime = in.readString();
        this.uploader = in.readString();
        this.url = in.readString();
    }

}
