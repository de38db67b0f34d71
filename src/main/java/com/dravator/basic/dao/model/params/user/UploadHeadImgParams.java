/*
 * Carries the request parameters for uploading a head image: a local File plus a fileType string,
 * on top of whatever BaseParam holds. getMap builds the string map by letting the base class fill
 * its inherited map first and then adding fileType. The File is kept out of that map, which holds
 * only strings. The Parcelable methods copy base-class state first, then file, then fileType, in
 * the same order on both sides.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.io.File;
import java.util.HashMap;

/**
 * Upload of the head image
 */
public class UploadHeadImgParams extends BaseParam implements Parcelable {

    /**
     * Kept out of getMap and carried across a Parcel through Java serialization.
     */
    private File file;
    private String fileType;

    public UploadHeadImgParams() {
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Must run first: it fills the inherited map that the put below adds to and that this
        // method returns.
        super.getMap();
        // A null fileType is stored as a null value under the key, because HashMap.put does not
        // skip nulls.
        map.put("fileType", fileType);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // java.io.File is Serializable, so this stores the File object, meaning its path, not the
        // file's bytes.
        dest.writeSerializable(this.file);
        dest.writeString(this.fileType);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: base-class state, then file,
     * then fileType. Changing one side alone shifts every later read.
     */
    protected UploadHeadImgParams(Parcel in) {
        super(in);
        this.file = (File) in.readSerializable();
        this.fileType = in.readString();
    }

    public static final Parcelable.Creator<UploadHeadImgParams> CREATOR = new Parcelable.Creator<UploadHeadImgParams>() {
        @Override
        public UploadHeadImgParams createFromParcel(Parcel source) {
            return new UploadHeadImgParams(source);
        }

        @Override
        public UploadHeadImgParams[] newArray(int size) {
            return new UploadHeadImgParams[size];
        }
    };
}
