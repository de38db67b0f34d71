/*
 * Carries no fields at all. Parcelling writes nothing and reading builds a blank instance, so the
 * object only marks a request type and passes between Android components with no data.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Activity list of the material upload (JSON body)
 */
public class ActivityListParams implements Parcelable {

    public ActivityListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ActivityListParams(Parcel in) {
    }

    /**
     * Required by the Parcelable contract. createFromParcel goes through the protected
     * constructor, which reads nothing, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<ActivityListParams> CREATOR = new Parcelable.Creator<ActivityListParams>() {
        @Override
        public ActivityListParams createFromParcel(Parcel source) {
            return new ActivityListParams(source);
        }

        @Override
        public ActivityListParams[] newArray(int size) {
            return new ActivityListParams[size];
        }
    };
}
