/*
 * Adds a list of strings to the BaseResponse fields and parcels it after them.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class UploadFileResponse extends BaseResponse implements Parcelable {
    /** The ids of the uploaded files, in the order they were sent. */
    private List<String> data;

    public UploadFileResponse() {
    }

    public List<String> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList stores a count and then each string. A null list is stored as -1 and
        // createStringArrayList then gives null, while an empty list comes back as an empty
        // ArrayList.
        dest.writeStringList(this.data);
    }

    protected UploadFileResponse(Parcel in) {
        super(in);
        // Element order is kept, so each string's position after unparceling matches its position
        // before.
        this.data = in.createStringArrayList();
    }

    public static final Creator<UploadFileResponse> CREATOR = new Creator<UploadFileResponse>() {
        @Override
        public UploadFileResponse createFromParcel(Parcel source) {
            return new UploadFileResponse(source);
        }

        @Override
        public UploadFileResponse[] newArray(int size) {
            return new UploadFileResponse[size];
        }
    };
}
