/*
 * Carries a single ShopBean under data, on top of BaseListResponse. It is parcelled as the
 * superclass state followed by the nested object, and read back in the same order after super(in).
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseListResponse;

public class SelectShopResponse extends BaseListResponse {

    private ShopBean data;

    public ShopBean getData() {
        return data;
    }

    public void setData(ShopBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the object's class name before its fields, and writes a null
        // marker when data is null, so the read side can return null.
        dest.writeParcelable(this.data, flags);
    }

    public SelectShopResponse() {
    }

    protected SelectShopResponse(Parcel in) {
        super(in);
        // The ShopBean class loader is passed so readParcelable can resolve the class name stored
        // in the parcel.
        this.data = in.readParcelable(ShopBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SelectShopResponse> CREATOR = new Parcelable.Creator<SelectShopResponse>() {
        @Override
        public SelectShopResponse createFromParcel(Parcel source) {
            return new SelectShopResponse(source);
        }

        @Override
        public SelectShopResponse[] newArray(int size) {
            return new SelectShopResponse[size];
        }
    };
}
