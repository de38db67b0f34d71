/*
 * Carries a java.io.File for upload alongside the base parameters, passing it through an Android
 * Parcel as a Serializable object.
 */
package com.dravator.basic.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.io.File;

/**
 * 录音室文件上传参数
 *
 */

public class UploadFileParams extends BaseParam {

    /**
     * Public and not placed in any map here: getMap is not overridden, so the request map holds
     * only the base class's entries.
     */
    public File file;

    public UploadFileParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.file);
    }

    protected UploadFileParams(Parcel in) {
        super(in);
        // The cast matches what writeSerializable stored; a null file is written and read back as
        // null.
        this.file = (File) in.readSerializable();
    }

    public static final Parcelable.Creator<UploadFileParams> CREATOR = new Parcelable.Creator<UploadFileParams>() {
        @Override
        public UploadFileParams createFromParcel(Parcel source) {
            return new UploadFileParams(source);
        }

        @Override
        public UploadFileParams[] newArray(int size) {
            return new UploadFileParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
