/*
 * Describes one video upload: the file plus its name, last-modified date and size. getMap runs
 * BaseParam's version and then adds the three metadata fields as strings, leaving the File out;
 * callers get the File through getFile. Parcelling writes BaseParam's part first, then file, name,
 * date and size, and the protected constructor reads them in that order.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.io.File;
import java.util.HashMap;

/**
 * Video upload; the file goes as the multipart part "file"
 */
public class UploadVideoParams extends BaseParam implements Parcelable {

    private File file;
    private String fileName;
    private String lastModifiedDate;
    /**
     * Kept as a long so sizes past 2 GB fit; it is sent as decimal text.
     */
    private long fileSize;

    public UploadVideoParams() {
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

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("fileName", fileName);
        map.put("lastModifiedDate", lastModifiedDate);
        // String.valueOf turns 1048576 into "1048576". An unset size is sent as "0", not omitted.
        map.put("fileSize", String.valueOf(fileSize));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.file);
        dest.writeString(this.fileName);
        dest.writeString(this.lastModifiedDate);
        // Must stay last to match the readLong at the end of the constructor.
        dest.writeLong(this.fileSize);
    }

    protected UploadVideoParams(Parcel in) {
        super(in);
        this.file = (File) in.readSerializable();
        this.fileName = in.readString();
        this.lastModifiedDate = in.readString();
        this.fileSize = in.readLong();
    }

    public static final Parcelable.Creator<UploadVideoParams> CREATOR = new Parcelable.Creator<UploadVideoParams>() {
        @Override
        public UploadVideoParams createFromParcel(Parcel source) {
            return new UploadVideoParams(source);
        }

        @Override
        public UploadVideoParams[] newArray(int size) {
            return new UploadVideoParams[size];
        }
    };
}
