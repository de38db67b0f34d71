/*
 * Carries nothing beyond BaseResponse's fields. Writing and reading a Parcel are delegated wholly
 * to the base class, and the CREATOR lets the result come back as this type.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class ALLiveListResponse extends BaseResponse implements Parcelable {

    public ALLiveListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only what BaseResponse writes. A field added here must be written after this call and
     * read after super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ALLiveListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<ALLiveListResponse> CREATOR = new Creator<ALLiveListResponse>() {
        @Override
        public ALLiveListResponse createFromParcel(Parcel source) {
            return new ALLiveListResponse(source);
        }

        @Override
        public ALLiveListResponse[] newArray(int size) {
            return new ALLiveListResponse[size];
        }
    };
}
