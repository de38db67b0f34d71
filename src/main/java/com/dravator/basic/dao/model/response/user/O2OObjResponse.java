/*
 * Wraps one O2oUserInfoBean as obj under BaseResponse. writeToParcel puts the base fields first
 * and then the nested bean, and the Parcel constructor reads them back in that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class O2OObjResponse extends BaseResponse {

    private O2oUserInfoBean obj;

    public O2OObjResponse() {
    }

    public O2oUserInfoBean getObj() {
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.obj, flags);
    }

    protected O2OObjResponse(Parcel in) {
        super(in);
        // The class loader of O2oUserInfoBean lets readParcelable resolve the class name that
        // writeParcelable stored. If obj was null when written, it is null again here.
        this.obj = in.readParcelable(O2oUserInfoBean.class.getClassLoader());
    }

    public static final Creator<O2OObjResponse> CREATOR = new Creator<O2OObjResponse>() {
        @Override
        public O2OObjResponse createFromParcel(Parcel source) {
            return new O2OObjResponse(source);
        }

        @Override
        public O2OObjResponse[] newArray(int size) {
            return new O2OObjResponse[size];
        }
    };
}
