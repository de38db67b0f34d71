/*
 * Adds one boolean flag to the shared base response and parcels it as a single byte after the base
 * fields.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class HaveAttentionResponse extends BaseResponse implements Parcelable {
    /** True when the member follows at least one user. */
    private boolean data;

    public HaveAttentionResponse() {
    }

    public boolean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is stored as byte 1 or 0. The constructor maps any nonzero byte back to true,
        // so a 1 written here reads back as true.
        dest.writeByte(this.data ? (byte) 1 : (byte) 0);
    }

    protected HaveAttentionResponse(Parcel in) {
        super(in);
        this.data = in.readByte() != 0;
    }

    public static final Creator<HaveAttentionResponse> CREATOR = new Creator<HaveAttentionResponse>() {
        @Override
        public HaveAttentionResponse createFromParcel(Parcel source) {
            return new HaveAttentionResponse(source);
        }

        @Override
        public HaveAttentionResponse[] newArray(int size) {
            return new HaveAttentionResponse[size];
        }
    };
}
