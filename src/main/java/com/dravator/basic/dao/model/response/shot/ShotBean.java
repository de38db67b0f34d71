/*
 * Holds one shot as text fields, two int counters and a list of ImageInfo, and parcels all of them
 * in one fixed order. Only the parcel constructor assigns fields here, so a bean built with the
 * no-argument constructor keeps null strings, zero ints and a null file list. ShotListResoponse
 * parcels lists of these beans.
 */
package com.dravator.basic.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShotBean implements Parcelable {
    private String id;
    private String title;
    private String content;
    private String createtime;
    private int state;
    private int visitCount;
    private List<ImageInfo> fileList;

    public ShotBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getState() {
        return state;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public List<ImageInfo> getFileList() {
        return fileList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeInt(this.state);
        dest.writeInt(this.visitCount);
        // The image list is written last, after the two ints, so the parcel constructor reads it
        // last through ImageInfo.CREATOR. A null list comes back as null rather than empty.
        dest.writeTypedList(this.fileList);
    }

    protected ShotBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.createtime = in.readString();
        this.state = in.readInt();
        this.visitCount = in.readInt();
        this.fileList = in.createTypedArrayList(ImageInfo.CREATOR);
    }

    public static final Creator<ShotBean> CREATOR = new Creator<ShotBean>() {
        @Override
        public ShotBean createFromParcel(Parcel source) {
            return new ShotBean(source);
        }

        @Override
        public ShotBean[] newArray(int size) {
            return new ShotBean[size];
        }
    };
}
