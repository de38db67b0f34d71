/*
 * Adds no fields to CommonResponse, unlike the BaseResponse subclasses in this package. Its
 * Parcelable methods only delegate to the base class.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.CommonResponse;

public class ALLiveFinishResponse extends CommonResponse implements Parcelable {

    public ALLiveFinishResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only base-class state, so it matches a Parcel written by this class's writeToParcel,
     * which also writes only base state.
     */
    protected ALLiveFinishResponse(Parcel in) {
        super(in);
    }

    public static final Creator<ALLiveFinishResponse> CREATOR = new Creator<ALLiveFinishResponse>() {
        @Override
        public ALLiveFinishResponse createFromParcel(Parcel source) {
            return new ALLiveFinishResponse(source);
        }

        @Override
        public ALLiveFinishResponse[] newArray(int size) {
            return new ALLiveFinishResponse[size];
        }
    };
}
