/*
 * Extends BaseResponse with one string, data, and parcels it after the superclass's own section.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class SlowLiveResponse extends BaseResponse {

    private String data;

    public SlowLiveResponse() {
    }

    public String getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first and the constructor calls super(in) first, so data always
        // follows the base fields in the parcel. Reordering either side would make the base fields
        // be read as data.
        super.writeToParcel(dest, flags);
        dest.writeString(this.data);
    }

    protected SlowLiveResponse(Parcel in) {
        super(in);
        this.data = in.readString();
    }

    public static final Creator<SlowLiveResponse> CREATOR = new Creator<SlowLiveResponse>() {
        @Override
        public SlowLiveResponse createFromParcel(Parcel source) {
            return new SlowLiveResponse(source);
        }

        @Override
        public SlowLiveResponse[] newArray(int size) {
            return new SlowLiveResponse[size];
        }
    };
}
