/*
 * Gives the shared cloud list parameter class its own Parcelable type. It adds no fields, and
 * writeToParcel and the Parcel constructor pass straight to the parent, so the Parcel holds only
 * what the parent writes.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.PublicCloudListCommonParams;

public class CloudEntryListParams extends PublicCloudListCommonParams implements Parcelable {


    public CloudEntryListParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CloudEntryListParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up the static CREATOR on the concrete class being unparceled, so this one
     * returns CloudEntryListParams instances.
     */
    public static final Parcelable.Creator<CloudEntryListParams> CREATOR = new Parcelable.Creator<CloudEntryListParams>() {
        @Override
        public CloudEntryListParams createFromParcel(Parcel source) {
            return new CloudEntryListParams(source);
        }

        @Override
        public CloudEntryListParams[] newArray(int size) {
            return new CloudEntryListParams[size];
        }
    };
}
