/*
 * Wraps one PushMessageDetail as data under BaseResponse. The base fields are written first, then
 * the nested detail through writeParcelable.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class PushMessageDetailResponse extends BaseResponse {

    private PushMessageDetail data;

    public PushMessageDetailResponse() {
    }

    public PushMessageDetail getData() {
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

    protected PushMessageDetailResponse(Parcel in) {
        super(in);
        // Passing PushMessageDetail's class loader lets readParcelable find the class named in the
        // parcel. A null data comes back as null, so callers of getData must allow for null.
        this.data = in.readParcelable(PushMessageDetail.class.getClassLoader());
    }

    public static final Creator<PushMessageDetailResponse> CREATOR = new Creator<PushMessageDetailResponse>() {
        @Override
        public PushMessageDetailResponse createFromParcel(Parcel source) {
            return new PushMessageDetailResponse(source);
        }

        @Override
        public PushMessageDetailResponse[] newArray(int size) {
            return new PushMessageDetailResponse[size];
        }
    };
}
