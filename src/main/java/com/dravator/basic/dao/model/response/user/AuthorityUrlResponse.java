/*
 * Response holding a single url string after the BaseResponse fields, exposed read-only through
 * getUrl and parcelled with the superclass state first, then the url.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class AuthorityUrlResponse extends BaseResponse {

    private String url;

    public AuthorityUrlResponse() {
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after super so the Parcel constructor can read the base state first and then
        // this string; writeString accepts null.
        dest.writeString(this.url);
    }

    protected AuthorityUrlResponse(Parcel in) {
        super(in);
        // readString returns null when a null was written, so url may be null after unparceling.
        this.url = in.readString();
    }

    public static final Creator<AuthorityUrlResponse> CREATOR = new Creator<AuthorityUrlResponse>() {
        @Override
        public AuthorityUrlResponse createFromParcel(Parcel source) {
            return new AuthorityUrlResponse(source);
        }

        @Override
        public AuthorityUrlResponse[] newArray(int size) {
            return new AuthorityUrlResponse[size];
        }
    };
}
