/*
 * Holds an image's height, width, path, file type and a second path named path_s, and parcels all
 * of them. Setters exist for height, width and both paths but not for the file type, so in this
 * class only the parcel constructor sets fileType. ShotBean carries a list of these.
 */
package com.dravator.basic.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageInfo implements Parcelable {
    private int imgH;
    private int imgW;
    private String path;
    private int fileType;
    private String path_s;

    public ImageInfo() {
    }

    public int getImgH() {
        return imgH;
    }

    public int getImgW() {
        return imgW;
    }

    public String getPath() {
        return path;
    }

    public int getFileType() {
        return fileType;
    }

    public void setImgH(int imgH) {
        this.imgH = imgH;
    }

    public void setImgW(int imgW) {
        this.imgW = imgW;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPath_s(String path_s) {
        this.path_s = path_s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings alternate in the order imgH, imgW, path, fileType, path_s, and the
        // constructor reads them in the same order. Swapping any pair would shift every later
        // value.
        dest.writeInt(this.imgH);
        dest.writeInt(this.imgW);
        dest.writeString(this.path);
        dest.writeInt(this.fileType);
        dest.writeString(this.path_s);
    }

    protected ImageInfo(Parcel in) {
        this.imgH = in.readInt();
        this.imgW = in.readInt();
        this.path = in.readString();
        this.fileType = in.readInt();
        this.path_s = in.readString();
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
