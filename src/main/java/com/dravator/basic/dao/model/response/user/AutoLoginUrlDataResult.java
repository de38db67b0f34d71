/*
 * Keeps three strings, siteId, application and ryAppId, and parcels them in that order. It does
 * not extend BaseResponse, so the parcel holds only these three values.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoLoginUrlDataResult implements Parcelable {
    /**
     * These fields have package access, so other classes in this package can read or write them
     * without the getters.
     */
    String siteId;
    String application;
    String ryAppId;

    public String getApplication() {
        return application;
    }

    public String getRyAppId() {
        return ryAppId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setRyAppId(String ryAppId) {
        this.ryAppId = ryAppId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null distinct from an empty string, and the constructor below reads
        // the strings back in the same order.
        dest.writeString(this.siteId);
        dest.writeString(this.application);
        dest.writeString(this.ryAppId);
    }

    public AutoLoginUrlDataResult() {
    }

    protected AutoLoginUrlDataResult(Parcel in) {
        this.siteId = in.readString();
        this.application = in.readString();
        this.ryAppId = in.readString();
    }

    /**
     * CREATOR is the static factory Parcel uses to rebuild this type.
     */
    public static final Creator<AutoLoginUrlDataResult> CREATOR = new Creator<AutoLoginUrlDataResult>() {
        @Override
        public AutoLoginUrlDataResult createFromParcel(Parcel source) {
            return new AutoLoginUrlDataResult(source);
        }

        @Override
        public AutoLoginUrlDataResult[] newArray(int size) {
            return new AutoLoginUrlDataResult[size];
        }
    };
}
