/*
 * Holds a file key, a total file size, a status code and an uploaded size. It parcels them as a
 * string, a long and two ints. writeToParcel, the Parcel constructor and readFromParcel share this
 * order.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoBean implements Parcelable {
    public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
    private String fileKey;
    /**
     * A long written with writeLong, so sizes above 2147483647 fit here but not in uploadSize,
     * which is an int.
     */
    private long fileSize;
    /**
     * Stored and parcelled as a plain int; its values are not interpreted here.
     */
    private int status;
    private int uploadSize;

    public String getFileKey() {
        return fileKey;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getStatus() {
        return status;
    }

    public int getUploadSize() {
        return uploadSize;
    }

    public VideoBean() {

    }

    public void readFromParcel(Parcel source) {
        this.fileKey = source.readString();
        this.fileSize = source.readLong();
        this.status = source.readInt();
        this.uploadSize = source.readInt();
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUploadSize(int uploadSize) {
        this.uploadSize = uploadSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileKey);
        // Must be paired with readLong. Reading it as an int would leave four bytes unread and
        // shift status and uploadSize.
        dest.writeLong(this.fileSize);
        dest.writeInt(this.status);
        dest.writeInt(this.uploadSize);
    }

    protected VideoBean(Parcel in) {
        this.fileKey = in.readString();
        this.fileSize = in.readLong();
        this.status = in.readInt();
        this.uploadSize = in.readInt();
    }

}
