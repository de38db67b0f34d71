/*
 * Holds a file's path and cover image string for a post and parcels both, path first. PostData
 * keeps a list of these and rebuilds them through CREATOR.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

public class PostFileData implements Parcelable {
    private String path;
    private String coverImg;

    public PostFileData() {
    }

    public String getPath() {
        return path;
    }

    public String getCoverImg() {
        return coverImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.coverImg);
    }

    /**
     * Reads path then coverImg, the same order writeToParcel uses. Swapping either side would put
     * the cover value in path.
     */
    protected PostFileData(Parcel in) {
        this.path = in.readString();
        this.coverImg = in.readString();
    }

    public static final Creator<PostFileData> CREATOR = new Creator<PostFileData>() {
        @Override
        public PostFileData createFromParcel(Parcel source) {
            return new PostFileData(source);
        }

        @Override
        public PostFileData[] newArray(int size) {
            return new PostFileData[size];
        }
    };
}
