/*
 * Response that adds a single id string to the BaseResponse state, serialised after the parent's
 * data when written to an Android Parcel.
 */
package com.dravator.basic.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class InputFileResponse extends BaseResponse implements Parcelable {
    private String id;

    public InputFileResponse() {
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The id goes last, so the constructor reads it only after super(in) has consumed the
        // parent's part of the Parcel.
        dest.writeString(this.id);
    }

    protected InputFileResponse(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<InputFileResponse> CREATOR = new Creator<InputFileResponse>() {
        @Override
        public InputFileResponse createFromParcel(Parcel source) {
            return new InputFileResponse(source);
        }

        @Override
        public InputFileResponse[] newArray(int size) {
            return new InputFileResponse[size];
        }
    };
}
