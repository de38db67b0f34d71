/*
 * Wraps one MaterialListBean page in a BaseResponse2 and parcels it after the parent's fields. The
 * bean is stored with writeParcelable, which records its class name ahead of its fields. It is
 * read back with MaterialListBean's class loader so that name can be resolved.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse2;

public class MaterialListResponse extends BaseResponse2 {
    public static final Parcelable.Creator<MaterialListResponse> CREATOR = new Parcelable.Creator<MaterialListResponse>() {
        @Override
        public MaterialListResponse createFromParcel(Parcel source) {
            return new MaterialListResponse(source);
        }

        @Override
        public MaterialListResponse[] newArray(int size) {
            return new MaterialListResponse[size];
        }
    };
    private MaterialListBean data;

    public MaterialListBean getData() {
        return data;
    }

    public MaterialListResponse() {

    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        // A null data written by writeParcelable reads back as null.
        this.data = source.readParcelable(MaterialListBean.class.getClassLoader());
    }

    public void setData(MaterialListBean data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // flags are passed through so the nested bean is written with the same context as this
        // response.
        dest.writeParcelable(this.data, flags);
    }

    protected MaterialListResponse(Parcel in) {
        super(in);
        this.data = in.readParcelable(MaterialListBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
