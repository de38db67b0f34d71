/*
 * Holds one picture or video entry with URLs, a type string and pixel size, and offers a
 * height-to-width ratio. It can be sent through Java serialization or as an Android Parcel. Its
 * fields, ratio logic and Parcel order are identical to HandShootPictureData.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PriraLorPictureData implements Serializable, Parcelable {
    /**
     * Changing this value makes instances serialized before the change fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4013740094501002895L;
    /**
     * These are the intended values for type, but the class never compares type with them.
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

    public PriraLorPictureData() {
    }

    public String getDescriptor() {
        return descriptor;
    }

    /**
     * Returns the ratio of high to wide as a float; for example, high 600 and wide 800 give 0.75.
     * A 0 in either dimension yields 1 instead of dividing by zero or returning 0.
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
        // The Parcel constructor reads these seven values in this same order, so reordering only
        // one side would shift every later field.
        dest.writeString(this.descriptor);
        dest.writeString(this.videoCover);
        dest.writeInt(this.high);
        dest.writeString(this.imageThumbnail);
        dest.writeString(this.regionUrl);
        dest.writeString(this.type);
        dest.writeInt(this.wide);
    }

    protected PriraLorPictureData(Parcel in) {
        this.descriptor = in.readString();
        this.videoCover = in.readString();
        this.high = in.readInt();
        this.imageThumbnail = in.readString();
        this.regionUrl = in.readString();
        this.type = in.readString();
        this.wide = in.readInt();
    }

    /**
     * Android finds this field by name when unparcelling, and createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<PriraLorPictureData> CREATOR = new Creator<PriraLorPictureData>() {
        @Override
        public PriraLorPictureData createFromParcel(Parcel in) {
            return new PriraLorPictureData(in);
        }

        @Override
        public PriraLorPictureData[] newArray(int size) {
            return new PriraLorPictureData[size];
        }
    };
}
