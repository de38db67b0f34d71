/*
 * A response with no fields beyond BaseResponse, so its parcel form is exactly the inherited part,
 * written and read by the superclass. Its own CREATOR means that unpacking gives back a
 * CollectionResponse rather than a plain BaseResponse.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class CollectionResponse extends BaseResponse {

    public CollectionResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the inherited fields are written, and the Parcel constructor reads back the same.
        super.writeToParcel(dest, flags);
    }

    protected CollectionResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CollectionResponse> CREATOR = new Creator<CollectionResponse>() {
        @Override
        public CollectionResponse createFromParcel(Parcel source) {
            return new CollectionResponse(source);
        }

        @Override
        public CollectionResponse[] newArray(int size) {
            return new CollectionResponse[size];
        }
    };
}
