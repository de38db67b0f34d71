/*
 * Wraps a File for an upload and lets it travel in a Parcel along with the base fields. It has no
 * getMap override, so the file never enters the request map, and callers reach it through getFile.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.io.File;
import java.util.HashMap;

/**
 * Upload of a file (missive, icon)
 */
public class UploadMissiveParams extends BaseParam implements Parcelable {

    /**
     * Parceled through Java serialization, which java.io.File supports.
     */
    private File file;

    public UploadMissiveParams() {
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stores the File object itself, which serializes its path, not the file's contents.
        dest.writeSerializable(this.file);
    }

    protected UploadMissiveParams(Parcel in) {
        super(in);
        // The cast is needed because readSerializable returns Serializable; this read must come
        // after super(in) to match the write order.
        this.file = (File) in.readSerializable();
    }

    public static final Parcelable.Creator<UploadMissiveParams> CREATOR = new Parcelable.Creator<UploadMissiveParams>() {
        @Override
        public UploadMissiveParams createFromParcel(Parcel source) {
            return new UploadMissiveParams(source);
        }

        @Override
        public UploadMissiveParams[] newArray(int size) {
            return new UploadMissiveParams[size];
        }
    };
}
