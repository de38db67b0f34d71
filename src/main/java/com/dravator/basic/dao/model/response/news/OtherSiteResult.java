/*
 * Carries a download URL, logo and name on top of the base response fields and passes them through
 * an Android Parcel. writeToParcel and the Parcel constructor must stay in lockstep: base fields,
 * then downloadUrl, logo and name.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class OtherSiteResult extends BaseResponse {

    private String downloadUrl;
    private String logo;
    private String name;

    public OtherSiteResult() {
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.logo);
        dest.writeString(this.name);
    }

    protected OtherSiteResult(Parcel in) {
        super(in);
        // Reads in the exact write order. All three are strings, so swapping two lines would not
        // fail; it would silently swap values, for example putting the logo into downloadUrl.
        this.downloadUrl = in.readString();
        this.logo = in.readString();
        this.name = in.readString();
    }

    public static final Creator<OtherSiteResult> CREATOR = new Creator<OtherSiteResult>() {
        @Override
        public OtherSiteResult createFromParcel(Parcel source) {
            return new OtherSiteResult(source);
        }

        @Override
        public OtherSiteResult[] newArray(int size) {
            return new OtherSiteResult[size];
        }
    };
}
