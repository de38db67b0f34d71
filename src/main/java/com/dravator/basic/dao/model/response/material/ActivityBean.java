/*
 * Holds an activity entry as an id and title string pair and parcels both as plain strings,
 * without any BaseResponse fields.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityBean implements Parcelable {

    private String id;
    private String title;

    public ActivityBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id then title. Null values are kept as null markers and read back as null.
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    /**
     * Reads id then title, in the order they were written.
     */
    protected ActivityBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel source) {
            return new ActivityBean(source);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };
}
