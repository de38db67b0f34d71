/*
 * Parcelable response type that declares no fields of its own, so its whole parcel form is
 * whatever BaseResponse writes and reads.
 */
package com.dravator.basic.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class CommentListResponse extends BaseResponse implements Parcelable {

    public CommentListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegating to the superclass keeps the written layout identical to the one the Parcel
        // constructor reads back.
        super.writeToParcel(dest, flags);
    }

    protected CommentListResponse(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray sizes typed arrays of this class.
     */
    public static final Creator<CommentListResponse> CREATOR = new Creator<CommentListResponse>() {
        @Override
        public CommentListResponse createFromParcel(Parcel source) {
            return new CommentListResponse(source);
        }

        @Override
        public CommentListResponse[] newArray(int size) {
            return new CommentListResponse[size];
        }
    };
}
