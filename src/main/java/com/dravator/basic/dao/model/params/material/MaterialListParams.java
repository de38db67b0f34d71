/*
 * Holds the paging position and uploader filter for a material listing and moves them between
 * Android components as a Parcel. Values go in only through setters. writeToParcel and the
 * protected Parcel constructor handle the same five fields in the same order: two ints, then three
 * strings.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Materials uploaded by a user (JSON body)
 */
public class MaterialListParams implements Parcelable {

    /**
     * Both paging ints default to 0 when never set, and that 0 is what gets parcelled.
     */
    private int pageNum;
    private int pageSize;
    private String source;
    private String uploaderId;
    private String uploaderName;

    public MaterialListParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUploaderId(String uploaderId) {
        this.uploaderId = uploaderId;
    }

    public void setUploaderName(String uploaderName) {
        this.uploaderName = uploaderName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.source);
        dest.writeString(this.uploaderId);
        dest.writeString(this.uploaderName);
    }

    /**
     * Reads must mirror writeToParcel exactly. A Parcel carries no field names, so swapping the
     * two readInt calls would silently give pageNum the page size.
     */
    protected MaterialListParams(Parcel in) {
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.source = in.readString();
        this.uploaderId = in.readString();
        this.uploaderName = in.readString();
    }

    public static final Parcelable.Creator<MaterialListParams> CREATOR = new Parcelable.Creator<MaterialListParams>() {
        @Override
        public MaterialListParams createFromParcel(Parcel source) {
            return new MaterialListParams(source);
        }

        @Override
        public MaterialListParams[] newArray(int size) {
            return new MaterialListParams[size];
        }
    };
}
