/*
 * Wraps a single post in a server response and parcels it after the base response fields.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class CommunityDetailResponse extends BaseResponse implements Parcelable {
    private CommunityListBean obj;

    public CommunityDetailResponse() {
    }

    public CommunityListBean getObj() {
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name ahead of the bean's own fields, so a null obj is
        // recorded as such and read back as null.
        dest.writeParcelable(this.obj, flags);
    }

    protected CommunityDetailResponse(Parcel in) {
        super(in);
        // The class loader passed here is used to resolve the stored class name to
        // CommunityListBean when the post is rebuilt.
        this.obj = in.readParcelable(CommunityListBean.class.getClassLoader());
    }

    public static final Creator<CommunityDetailResponse> CREATOR = new Creator<CommunityDetailResponse>() {
        @Override
        public CommunityDetailResponse createFromParcel(Parcel source) {
            return new CommunityDetailResponse(source);
        }

        @Override
        public CommunityDetailResponse[] newArray(int size) {
            return new CommunityDetailResponse[size];
        }
    };
}
