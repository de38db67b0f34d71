/*
 * A concrete BaseResponse with no fields of its own. writeToParcel and the Parcel constructor hand
 * off to the parent, so the parcel layout is exactly BaseResponse's. Its own CREATOR makes
 * unparceling return a CommonResponse rather than the base type.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonResponse extends BaseResponse implements Parcelable {

    public static final Parcelable.Creator<CommonResponse> CREATOR = new Parcelable.Creator<CommonResponse>() {
        @Override
        public CommonResponse createFromParcel(Parcel source) {
            return new CommonResponse(source);
        }

        @Override
        public CommonResponse[] newArray(int size) {
            return new CommonResponse[size];
        }
    };

    public CommonResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CommonResponse(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
