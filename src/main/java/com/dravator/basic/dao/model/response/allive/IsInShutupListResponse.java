/*
 * Response with no fields of its own that passes between components as a Parcelable, serialising
 * only what BaseResponse holds.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class IsInShutupListResponse extends BaseResponse implements Parcelable {

    public IsInShutupListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected IsInShutupListResponse(Parcel in) {
        // The parent reads back exactly what its writeToParcel stored, so the Parcel is left at
        // its end.
        super(in);
    }

    public static final Creator<IsInShutupListResponse> CREATOR = new Creator<IsInShutupListResponse>() {
        @Override
        public IsInShutupListResponse createFromParcel(Parcel source) {
            return new IsInShutupListResponse(source);
        }

        @Override
        public IsInShutupListResponse[] newArray(int size) {
            return new IsInShutupListResponse[size];
        }
    };
}
