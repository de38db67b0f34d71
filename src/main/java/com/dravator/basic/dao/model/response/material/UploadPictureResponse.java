/*
 * Wraps a single PictureBean in a BaseResponse2 and parcels it after the parent's fields. The
 * writer, the Parcel constructor and readFromParcel all put the parent first and the data second.
 * The bean goes through writeParcelable, so it is read back with PictureBean's class loader.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse2;

public class UploadPictureResponse extends BaseResponse2 {
    public static final Parcelable.Creator<UploadPictureResponse> CREATOR = new Parcelable.Creator<UploadPictureResponse>() {
        @Override
        public UploadPictureResponse createFromParcel(Parcel source) {
            return new UploadPictureResponse(source);
        }

        @Override
        public UploadPictureResponse[] newArray(int size) {
            return new UploadPictureResponse[size];
        }
    };
    private PictureBean data;

    public PictureBean getData() {
        return data;
    }

    public UploadPictureResponse() {
        // An explicit call that behaves the same as the implicit one the other responses rely on;
        // the parent's defaults apply.
        super();
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.data = source.readParcelable(PictureBean.class.getClassLoader());
    }

    public void setData(PictureBean data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected UploadPictureResponse(Parcel in) {
        super(in);
        // The class loader has to be able to load PictureBean, or rebuilding the nested object
        // fails. A null data comes back as null.
        this.data = in.readParcelable(PictureBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
