/*
 * Carries only the fields of BaseResponse and adds none of its own.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class MediaInfoResult extends BaseResponse {

    public MediaInfoResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegating alone keeps the write side in step with the constructor, which also reads
        // only through super(in).
        super.writeToParcel(dest, flags);
    }

    protected MediaInfoResult(Parcel in) {
        super(in);
    }

    public static final Creator<MediaInfoResult> CREATOR = new Creator<MediaInfoResult>() {
        @Override
        public MediaInfoResult createFromParcel(Parcel source) {
            return new MediaInfoResult(source);
        }

        @Override
        public MediaInfoResult[] newArray(int size) {
            return new MediaInfoResult[size];
        }
    };
}
