/*
 * Holds one material item (a nested file record, titles, an int type, addresses, a path and info
 * text) and flattens it to an Android Parcel so it can be passed between screens or processes.
 * writeToParcel and the protected Parcel constructor handle the same nine fields in the same
 * order, and CREATOR calls that constructor when the platform rebuilds an instance, so the three
 * must change together.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterialBean implements Parcelable {
    private FileBean fileInfo;
    private String activityTitle;
    private String title;
    private int type;
    private String url;
    private String coverUrl;
    private String path;
    private String info;
    private String fileId;

    public MaterialBean() {
    }

    public FileBean getFileInfo() {
        return fileInfo;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPath() {
        return path;
    }

    public String getInfo() {
        return info;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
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
        // writeValue writes a type tag before the value, so a null fileInfo still round-trips and
        // reads back as null, and the cast in the constructor expects a FileBean or null.
        dest.writeValue(this.fileInfo);
        dest.writeString(this.activityTitle);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.coverUrl);
        dest.writeString(this.path);
        dest.writeString(this.info);
        dest.writeString(this.fileId);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; moving, adding or
     * dropping a line on either side shifts every later read, for example title would receive
     * activityTitle's string.
     */
    protected MaterialBean(Parcel in) {
        this.fileInfo = (FileBean) in.readValue(FileBean.class.getClassLoader());
        this.activityTitle = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        this.coverUrl = in.readString();
        this.path = in.readString();
        this.info = in.readString();
        this.fileId = in.readString();
    }

    public static final Creator<MaterialBean> CREATOR = new Creator<MaterialBean>() {
        @Override
        public MaterialBean createFromParcel(Parcel source) {
            return new MaterialBean(source);
        }

        @Override
        public MaterialBean[] newArray(int size) {
            return new MaterialBean[size];
        }
    };
}
