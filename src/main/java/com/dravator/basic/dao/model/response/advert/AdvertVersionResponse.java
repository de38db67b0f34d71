/*
 * Adds a single version string to BaseResponse's fields. The string is only returned, never parsed
 * or compared here, and it is parceled after the base state.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class AdvertVersionResponse extends BaseResponse implements Parcelable {
    private String version;

    public AdvertVersionResponse() {
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first, so that super(in) in the Parcel constructor reads it before
        // version.
        super.writeToParcel(dest, flags);
        dest.writeString(this.version);
    }

    protected AdvertVersionResponse(Parcel in) {
        super(in);
        this.version = in.readString();
    }

    public static final Creator<AdvertVersionResponse> CREATOR = new Creator<AdvertVersionResponse>() {
        @Override
        public AdvertVersionResponse createFromParcel(Parcel source) {
            return new AdvertVersionResponse(source);
        }

        @Override
        public AdvertVersionResponse[] newArray(int size) {
            return new AdvertVersionResponse[size];
        }
    };
}
