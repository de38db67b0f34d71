/*
 * Has no fields beyond the base params, so its request map and Parcel contents are exactly those
 * of BaseParam. Its CREATOR rebuilds a TopicInfoParams from a Parcel.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Topic info
 */
public class TopicInfoParams extends BaseParam implements Parcelable {

    public TopicInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base state goes into the Parcel, matching the constructor that only calls
        // super(in).
        super.writeToParcel(dest, flags);
    }

    protected TopicInfoParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TopicInfoParams> CREATOR = new Parcelable.Creator<TopicInfoParams>() {
        @Override
        public TopicInfoParams createFromParcel(Parcel source) {
            return new TopicInfoParams(source);
        }

        @Override
        public TopicInfoParams[] newArray(int size) {
            return new TopicInfoParams[size];
        }
    };
}
