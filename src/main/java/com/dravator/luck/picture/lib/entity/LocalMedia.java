/*
 * Holds one selected item and carries it between screens as a Parcelable. Construction fixes the
 * original path. Later steps record a compressed copy (setCompressPath together with
 * setCompressed) and a crop (setCutPath, which also raises the cut flag). getUsefulPath picks
 * among the three. The media kind is worked out from the MIME type on each call rather than
 * stored.
 */
package com.dravator.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.luck.picture.lib.config.PictureMimeType;

/**
 * One picked media item: its path (a file path or content uri) and what the selector knows of it.
 */
public class LocalMedia implements Parcelable {
    private String path;
    /**
     * Only counts when compressed is also true. getUsefulPath needs both the flag and a non-empty
     * path.
     */
    private String compressPath;
    private String cutPath;
    private String pictureType;
    private boolean compressed;
    private boolean cut;
    private long duration;
    private int width;
    private int height;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    /** The MIME type, such as image/jpeg. */
    public String getPictureType() {
        return pictureType;
    }

    /** The media kind: PictureMimeType.ofImage(), ofVideo() or ofAudio(). */
    public int getMimeType() {
        // For example, video/mp4 gives ofVideo() (2) and audio/mpeg gives ofAudio() (3). Null or
        // any other type gives ofImage() (1).
        return PictureMimeType.pictureToVideo(pictureType);
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setCutPath(String cutPath) {
        // Any cut path, even null or empty, sets the cut flag. getUsefulPath still falls through
        // when the path is empty.
        this.cutPath = cutPath;
        this.cut = true;
    }

    public boolean isCut() {
        return cut;
    }

    /** The cropped file if there is one, else the compressed one, else the original. */
    public String getUsefulPath() {
        // With cut path /c.jpg and compressed path /z.jpg, the crop wins. If the cut path is
        // empty, /z.jpg is returned when compressed is true, else the original path.
        if (cut && !TextUtils.isEmpty(cutPath)) return cutPath;
        if (compressed && !TextUtils.isEmpty(compressPath)) return compressPath;
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. A Parcel is read by
        // position, so changing one side alone shifts every later value.
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeString(pictureType);
        // Each boolean travels as one byte, 1 for true. It is read back as true for any non-zero
        // byte.
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeByte((byte) (cut ? 1 : 0));
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    /**
     * Used by CREATOR. It reads the fields in the order writeToParcel wrote them.
     */
    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        cutPath = in.readString();
        pictureType = in.readString();
        compressed = in.readByte() != 0;
        cut = in.readByte() != 0;
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
