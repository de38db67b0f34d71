/*
 * Carries a File object across a Parcel on top of the base parameters. With no getMap override,
 * the request map is whatever the base getMap produces, and the file is not one of its entries.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.io.File;
import java.util.HashMap;

/**
 * Upload of a question file (voice)
 */
public class InputQuestionUploadFileParams extends BaseParam implements Parcelable {

    public File file;

    public InputQuestionUploadFileParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // File implements Serializable, so it travels by Java serialization; the constructor must
        // read it back from the same slot, after the base state.
        dest.writeSerializable(this.file);
    }

    protected InputQuestionUploadFileParams(Parcel in) {
        super(in);
        this.file = (File) in.readSerializable();
    }

    public static final Parcelable.Creator<InputQuestionUploadFileParams> CREATOR = new Parcelable.Creator<InputQuestionUploadFileParams>() {
        @Override
        public InputQuestionUploadFileParams createFromParcel(Parcel source) {
            return new InputQuestionUploadFileParams(source);
        }

        @Override
        public InputQuestionUploadFileParams[] newArray(int size) {
            return new InputQuestionUploadFileParams[size];
        }
    };
}
