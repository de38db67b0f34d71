/*
 * Wraps one O2OIsAdminData under BaseResponse. The base fields are written and read first, and the
 * nested object second.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class O2OIsAdminResponse extends BaseResponse {

    private O2OIsAdminData data;

    public O2OIsAdminResponse() {
    }

    public O2OIsAdminData getData() {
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

    protected O2OIsAdminResponse(Parcel in) {
        super(in);
        // writeParcelable stores the class name with the object, and readParcelable uses this
        // class loader to find O2OIsAdminData again. A null data writes a null marker, reads back
        // as null, and then getData returns null.
        this.data = in.readParcelable(O2OIsAdminData.class.getClassLoader());
    }

    public static final Creator<O2OIsAdminResponse> CREATOR = new Creator<O2OIsAdminResponse>() {
        @Override
        public O2OIsAdminResponse createFromParcel(Parcel source) {
            return new O2OIsAdminResponse(source);
        }

        @Override
        public O2OIsAdminResponse[] newArray(int size) {
            return new O2OIsAdminResponse[size];
        }
    };
}
