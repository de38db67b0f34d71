/*
 * A comment response subtype that adds no fields and reuses MNewsCommentResponse parceling. Its
 * own CREATOR makes unparceling produce this subtype rather than the parent.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;


public class AddMCommentResponse extends MNewsCommentResponse {

    public AddMCommentResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This only delegates, so the byte layout is identical to the parent's and a parcel
        // written here can also be read by MNewsCommentResponse.CREATOR.
        super.writeToParcel(dest, flags);
    }

    protected AddMCommentResponse(Parcel in) {
        super(in);
    }

    public static final Creator<AddMCommentResponse> CREATOR = new Creator<AddMCommentResponse>() {
        @Override
        public AddMCommentResponse createFromParcel(Parcel source) {
            return new AddMCommentResponse(source);
        }

        @Override
        public AddMCommentResponse[] newArray(int size) {
            return new AddMCommentResponse[size];
        }
    };
}
