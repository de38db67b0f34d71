/*
 * Extends BaseResponse with one PrizeListBean under data. The prize list therefore sits two levels
 * deep: response, then bean, then a list of PrizeListData.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class PrizeListResponse extends BaseResponse {

    private PrizeListBean data;

    public PrizeListResponse() {
    }

    public PrizeListBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected PrizeListResponse(Parcel in) {
        super(in);
        // readParcelable needs PrizeListBean's class loader to resolve the class name that
        // writeParcelable stored. A null data reads back as null, so getData may return null.
        this.data = in.readParcelable(PrizeListBean.class.getClassLoader());
    }

    public static final Creator<PrizeListResponse> CREATOR = new Creator<PrizeListResponse>() {
        @Override
        public PrizeListResponse createFromParcel(Parcel source) {
            return new PrizeListResponse(source);
        }

        @Override
        public PrizeListResponse[] newArray(int size) {
            return new PrizeListResponse[size];
        }
    };
}
