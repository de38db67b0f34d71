/*
 * Response with no added fields, so flattening it into an Android Parcel stores only the
 * BaseResponse state.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class OnlineFansResponse extends BaseResponse implements Parcelable {

    public OnlineFansResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected OnlineFansResponse(Parcel in) {
        // All reading is done by the parent constructor, and nothing is left in the Parcel for
        // this class.
        super(in);
    }

    public static final Creator<OnlineFansResponse> CREATOR = new Creator<OnlineFansResponse>() {
        @Override
        public OnlineFansResponse createFromParcel(Parcel source) {
            return new OnlineFansResponse(source);
        }

        @Override
        public OnlineFansResponse[] newArray(int size) {
            return new OnlineFansResponse[size];
        }
    };
}
