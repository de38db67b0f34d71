/*
 * Parcelable response that adds nothing to BaseResponse. Parceling and unparceling both delegate
 * entirely to the parent.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class IsSubscribeResponse extends BaseResponse implements Parcelable {

    public IsSubscribeResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the parent's data goes into the Parcel, in the order that super(in) expects to read
        // it.
        super.writeToParcel(dest, flags);
    }

    protected IsSubscribeResponse(Parcel in) {
        super(in);
    }

    public static final Creator<IsSubscribeResponse> CREATOR = new Creator<IsSubscribeResponse>() {
        @Override
        public IsSubscribeResponse createFromParcel(Parcel source) {
            return new IsSubscribeResponse(source);
        }

        @Override
        public IsSubscribeResponse[] newArray(int size) {
            return new IsSubscribeResponse[size];
        }
    };
}
