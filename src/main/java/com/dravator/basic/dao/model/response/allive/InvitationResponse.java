/*
 * Response carrying only the BaseResponse state across an Android Parcel, with no extra fields.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class InvitationResponse extends BaseResponse implements Parcelable {

    public InvitationResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes all the state. Any field added here must be written after this call
        // and read after super(in).
        super.writeToParcel(dest, flags);
    }

    protected InvitationResponse(Parcel in) {
        super(in);
    }

    public static final Creator<InvitationResponse> CREATOR = new Creator<InvitationResponse>() {
        @Override
        public InvitationResponse createFromParcel(Parcel source) {
            return new InvitationResponse(source);
        }

        @Override
        public InvitationResponse[] newArray(int size) {
            return new InvitationResponse[size];
        }
    };
}
