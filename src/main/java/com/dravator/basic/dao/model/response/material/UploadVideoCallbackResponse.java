/*
 * Wraps one UploadVideoCallbackBean in a BaseResponse2 and parcels it after the parent's fields.
 * The bean carries its own nested VideoMetaBean. Parcelling this response therefore writes three
 * levels in sequence: the parent's fields, the callback bean's strings, then the metadata.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse2;

public class UploadVideoCallbackResponse extends BaseResponse2 {
    public static final Parcelable.Creator<UploadVideoCallbackResponse> CREATOR = new Parcelable.Creator<UploadVideoCallbackResponse>() {
        @Override
        public UploadVideoCallbackResponse createFromParcel(Parcel source) {
            return new UploadVideoCallbackResponse(source);
        }

        @Override
        public UploadVideoCallbackResponse[] newArray(int size) {
            return new UploadVideoCallbackResponse[size];
        }
    };
    private UploadVideoCallbackBean data;

    public UploadVideoCallbackBean getData() {
        return data;
    }

    public UploadVideoCallbackResponse() {

    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        // The parent's fields are read first, then the bean; readParcelable resolves the recorded
        // class name through the bean's class loader.
        this.data = source.readParcelable(UploadVideoCallbackBean.class.getClassLoader());
    }

    public void setData(UploadVideoCallbackBean data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected UploadVideoCallbackResponse(Parcel in) {
        super(in);
        // Same order as readFromParcel, so an instance built through CREATOR matches one refilled
        // in place.
        this.data = in.readParcelable(UploadVideoCallbackBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
