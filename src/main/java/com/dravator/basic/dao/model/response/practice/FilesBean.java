/*
 * Holds three strings, path, path_s and wh, exposed only through getters, and makes them
 * Parcelable. writeToParcel and the Parcel constructor handle the three in the same order. A null
 * string survives the round trip because readString returns null where writeString wrote null.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class FilesBean implements Parcelable {
    private String path;
    private String path_s;
    private String wh;

    public FilesBean() {
    }

    public String getPath() {
        return path;
    }

    public String getPath_s() {
        return path_s;
    }

    public String getWh() {
        return wh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.path_s);
        dest.writeString(this.wh);
    }

    /**
     * Order must match writeToParcel, and no superclass part precedes these strings.
     */
    protected FilesBean(Parcel in) {
        this.path = in.readString();
        this.path_s = in.readString();
        this.wh = in.readString();
    }

    public static final Creator<FilesBean> CREATOR = new Creator<FilesBean>() {
        @Override
        public FilesBean createFromParcel(Parcel source) {
            return new FilesBean(source);
        }

        @Override
        public FilesBean[] newArray(int size) {
            return new FilesBean[size];
        }
    };
}
