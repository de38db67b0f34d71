/*
 * Wraps one VideoBean in a BaseResponse2 and parcels it after the parent's fields. The bean is
 * written with writeParcelable and read back with VideoBean's class loader. The writer, the Parcel
 * constructor and readFromParcel all put the parent first, then data.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse2;

public class UploadVideoResponse extends BaseResponse2 {
    public static final Parcelable.Creator<UploadVideoResponse> CREATOR = new Parcelable.Creator<UploadVideoResponse>() {
        @Override
        public UploadVideoResponse createFromParcel(Parcel source) {
            return new UploadVideoResponse(source);
        }

        @Override
        public UploadVideoResponse[] newArray(int size) {
            return new UploadVideoResponse[size];
        }
    };
    private VideoBean data;

    public VideoBean getData() {
        return data;
    }

    public UploadVideoResponse() {

    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        // A data value that was null when written reads back as null.
        this.data = source.readParcelable(VideoBean.class.getClassLoader());
    }

    public void setData(VideoBean data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // flags are forwarded so the nested VideoBean is written with the same context.
        dest.writeParcelable(this.data, flags);
    }

    protected UploadVideoResponse(Parcel in) {
        super(in);
        this.data = in.readParcelable(VideoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
