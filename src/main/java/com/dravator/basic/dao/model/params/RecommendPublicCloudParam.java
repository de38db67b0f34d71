/*
 * Signed parameters with appId, salt and versionName all set to empty, so the signature covers
 * devId, "android" and the timestamp.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendPublicCloudParam extends PublicCloudBaseParam {


    public RecommendPublicCloudParam() {
        versionName = "";
        salt = "";
        appId = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and the Parcel constructor reads nothing; that constructor runs the
     * no-argument base constructor, so siteId and the time are taken fresh.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected RecommendPublicCloudParam(Parcel in) {
        versionName = "";
        salt = "";
        appId = "";
    }

    public static final Parcelable.Creator<RecommendPublicCloudParam> CREATOR = new Parcelable.Creator<RecommendPublicCloudParam>() {
        @Override
        public RecommendPublicCloudParam createFromParcel(Parcel in) {
            return new RecommendPublicCloudParam(in);
        }

        @Override
        public RecommendPublicCloudParam[] newArray(int size) {
            return new RecommendPublicCloudParam[size];
        }
    };
}
