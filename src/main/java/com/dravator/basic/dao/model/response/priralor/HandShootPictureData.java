/*
 * Holds one manually shot picture or video item: URLs, a type string, and pixel width and height,
 * plus a ratio helper. It can travel by Java serialization or as an Android Parcel. The two paths
 * are separate: serialization stores every non-transient field by name, while the Parcel path
 * depends on the field order shared by writeToParcel and the Parcel constructor. Its fields, ratio
 * logic and Parcel order match PriraLorPictureData exactly.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 手动拍摄的图片看实体
 */
public class HandShootPictureData implements Serializable, Parcelable {
    /**
     * Same value as in PriraLorPictureData. The ID is checked per class only, so the two do not
     * clash. Changing it breaks reading of data serialized earlier.
     */
    private static final long serialVersionUID = 4013740094501002895L;
    /**
     * These are the intended values for type, but nothing in this class checks type against them,
     * so setType accepts any string, including null.
     */
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";

    private String descriptor;
    private String videoCover;
    private int high;
    private String imageThumbnail;
    private String regionUrl;
    private String type;
    private int wide;

    public HandShootPictureData() {
    }

    public String getDescriptor() {
        return descriptor;
    }

    /**
     * Returns height divided by width as a float; for example, high 1080 and wide 720 give 1.5.
     * When either side is 0 it returns 1, so a missing size never divides by zero.
     */
    public float getHeigt2Width() {
        return (wide != 0 && high != 0) ? (float) high / wide : 1f;
    }

    public int getHigh() {
        return high;
    }

    public String getImageThumbnail() {
        return imageThumbnail;
    }

    public String getRegionUrl() {
        return regionUrl;
    }

    public String getType() {
        return type;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public int getWide() {
        return wide;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    public void setRegionUrl(String regionUrl) {
        this.regionUrl = regionUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is descriptor, videoCover, high, imageThumbnail, regionUrl, type, then wide.
        // The Parcel constructor must read this same sequence, since misplacing any one value
        // shifts every read after it.
        dest.writeString(this.descriptor);
        dest.writeString(this.videoCover);
        dest.writeInt(this.high);
        dest.writeString(this.imageThumbnail);
        dest.writeString(this.regionUrl);
        dest.writeString(this.type);
        dest.writeInt(this.wide);
    }

    protected HandShootPictureData(Parcel in) {
        this.descriptor = in.readString();
        this.videoCover = in.readString();
        this.high = in.readInt();
        this.imageThumbnail = in.readString();
        this.regionUrl = in.readString();
        this.type = in.readString();
        this.wide = in.readInt();
    }

    public static final Creator<HandShootPictureData> CREATOR = new Creator<HandShootPictureData>() {
        @Override
        public HandShootPictureData createFromParcel(Parcel in) {
            return new HandShootPictureData(in);
        }

        @Override
        public HandShootPictureData[] newArray(int size) {
            return new HandShootPictureData[size];
        }
    };
}
