/*
 * Holds a file id, a file name and a URL, plus a nested VideoMetaBean with media details. It
 * parcels the three strings followed by the nested bean, which goes through writeParcelable.
 * writeToParcel, the Parcel constructor and readFromParcel keep that order, so meta is the last
 * item in the stream.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadVideoCallbackBean implements Parcelable {
    public static final Parcelable.Creator<UploadVideoCallbackBean> CREATOR = new Parcelable.Creator<UploadVideoCallbackBean>() {
        @Override
        public UploadVideoCallbackBean createFromParcel(Parcel source) {
            return new UploadVideoCallbackBean(source);
        }

        @Override
        public UploadVideoCallbackBean[] newArray(int size) {
            return new UploadVideoCallbackBean[size];
        }
    };
    private String fileId;
    private String filename;
    private String url;
    /**
     * A nested Parcelable that may be null. writeParcelable stores its class name with it, and a
     * null value reads back as null.
     */
    private VideoMetaBean meta;

    public String getFileId() {
        return fileId;
    }

    public String getFilename() {
        return filename;
    }

    public VideoMetaBean getMeta() {
        return meta;
    }

    public String getUrl() {
        return url;
    }

    public UploadVideoCallbackBean() {

    }

    /**
     * Refills this instance in the same order as writeToParcel; meta is rebuilt through
     * VideoMetaBean's class loader.
     */
    public void readFromParcel(Parcel source) {
        this.fileId = source.readString();
        this.filename = source.readString();
        this.url = source.readString();
        this.meta = source.readParcelable(VideoMetaBean.class.getClassLoader());
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setMeta(VideoMetaBean meta) {
        this.meta = meta;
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
        dest.writeString(this.fileId);
        dest.writeString(this.filename);
        dest.writeString(this.url);
        // Written last. A new string field must be placed at the same position relative to meta in
        // the writer and in both readers.
        dest.writeParcelable(this.meta, flags);
    }

    protected UploadVideoCallbackBean(Parcel in) {
        this.fileId = in.readString();
        this.filename = in.readString();
        this.url = in.readString();
        this.meta = in.readParcelable(VideoMetaBean.class.getClassLoader());
    }

}
