/*
 * Response that adds two strings, cover and id, to the BaseResponse state. When the response is
 * flattened into an Android Parcel, these strings go in after the parent's data and are read back
 * in that position.
 */
package com.dravator.basic.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class CreatPaipaiResponse extends BaseResponse implements Parcelable {
    private String cover;
    private String id;

    public CreatPaipaiResponse() {
    }

    public String getCover() {
        return cover;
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
        // The cover string is written first and id second, and the constructor must read them in
        // the same order because both are strings and a swap would not be noticed.
        dest.writeString(this.cover);
        dest.writeString(this.id);
    }

    protected CreatPaipaiResponse(Parcel in) {
        super(in);
        this.cover = in.readString();
        this.id = in.readString();
    }

    public static final Creator<CreatPaipaiResponse> CREATOR = new Creator<CreatPaipaiResponse>() {
        @Override
        public CreatPaipaiResponse createFromParcel(Parcel source) {
            return new CreatPaipaiResponse(source);
        }

        @Override
        public CreatPaipaiResponse[] newArray(int size) {
            return new CreatPaipaiResponse[size];
        }
    };
}
