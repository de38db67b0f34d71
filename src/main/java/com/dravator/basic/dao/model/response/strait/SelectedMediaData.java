/*
 * Holds one selected media entry, which may be flagged as the add button rather than a real item,
 * along with its LocalMedia object and its photo and video paths. getPath picks between the two
 * paths. writeToParcel and the Parcel constructor move the four fields in one fixed order.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.luck.picture.lib.entity.LocalMedia;

public class SelectedMediaData implements Parcelable {
    private boolean isAddBtn;
    private LocalMedia mediaData;
    private String photoPath;
    private String videoPath;

    public SelectedMediaData() {
    }

    public SelectedMediaData(boolean isAddBtn, LocalMedia mediaData, String photoPath, String videoPath) {
        this.isAddBtn = isAddBtn;
        this.mediaData = mediaData;
        this.photoPath = photoPath;
        this.videoPath = videoPath;
    }

    public boolean isAddBtn() {
        return isAddBtn;
    }

    public LocalMedia getMediaData() {
        return mediaData;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * The video path for a video entry, else the photo path.
     */
    public String getPath() {
        // TextUtils.isEmpty treats both null and zero-length strings as empty, so a blank video
        // path falls back to photoPath. For example, videoPath null with photoPath "a.jpg" returns
        // "a.jpg". If both are empty, photoPath is returned as it is.
        return TextUtils.isEmpty(videoPath) ? photoPath : videoPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isAddBtn ? (byte) 1 : (byte) 0);
        // writeValue tags the value with its runtime type so that readValue can rebuild it; a null
        // mediaData is written as a null tag and reads back as null.
        dest.writeValue(this.mediaData);
        dest.writeString(this.photoPath);
        dest.writeString(this.videoPath);
    }

    protected SelectedMediaData(Parcel in) {
        this.isAddBtn = in.readByte() != 0;
        // readValue is given the LocalMedia class loader so it can resolve the tagged type, and
        // the cast expects the value written to have been a LocalMedia or null.
        this.mediaData = (LocalMedia) in.readValue(LocalMedia.class.getClassLoader());
        this.photoPath = in.readString();
        this.videoPath = in.readString();
    }

    public static final Creator<SelectedMediaData> CREATOR = new Creator<SelectedMediaData>() {
        @Override
        public SelectedMediaData createFromParcel(Parcel source) {
            return new SelectedMediaData(source);
        }

        @Override
        public SelectedMediaData[] newArray(int size) {
            return new SelectedMediaData[size];
        }
    };
}
