/*
 * Describes one picture upload, extending BaseParam with a file and its name. getMap runs
 * BaseParam's version and then adds fileName. The File itself stays out of the map and is handed
 * out through getFile. Parcelling writes BaseParam's part first, then the file and the name.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.io.File;
import java.util.HashMap;

/**
 * Picture upload; the file goes as the multipart part "file"
 */
public class UploadPictureParams extends BaseParam implements Parcelable {

    private File file;
    private String fileName;

    public UploadPictureParams() {
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Its return value is dropped; the inherited map field is what this method extends and
        // returns.
        super.getMap();
        map.put("fileName", fileName);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // File is Serializable, so it travels as a serialized object; a null file goes through as
        // null.
        dest.writeSerializable(this.file);
        dest.writeString(this.fileName);
    }

    protected UploadPictureParams(Parcel in) {
        super(in);
        this.file = (File) in.readSerializable();
        this.fileName = in.readString();
    }

    public static final Parcelable.Creator<UploadPictureParams> CREATOR = new Parcelable.Creator<UploadPictureParams>() {
        @Override
        public UploadPictureParams createFromParcel(Parcel source) {
            return new UploadPictureParams(source);
        }

        @Override
        public UploadPictureParams[] newArray(int size) {
            return new UploadPictureParams[size];
        }
    };
}
