/*
 * Groups a list of ActivityBean entries with a community id and name, and moves them across
 * Android Parcels. writeToParcel, the Parcel constructor and readFromParcel all use the same
 * order: the typed list first, then the id, then the name. The constructor builds a new object
 * through CREATOR, while readFromParcel refills an existing one from the same layout.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActivityListBean implements Parcelable {
    /**
     * The platform uses CREATOR to rebuild instances; createFromParcel hands off to the protected
     * Parcel constructor, and newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<ActivityListBean> CREATOR = new Parcelable.Creator<ActivityListBean>() {
        @Override
        public ActivityListBean createFromParcel(Parcel source) {
            return new ActivityListBean(source);
        }

        @Override
        public ActivityListBean[] newArray(int size) {
            return new ActivityListBean[size];
        }
    };
    private List<ActivityBean> activitys;
    private String communityId;
    private String communityName;

    public List<ActivityBean> getActivitys() {
        return activitys;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public ActivityListBean() {

    }

    /**
     * Reads in exactly the order writeToParcel writes. A null list written by writeTypedList comes
     * back as null, not as an empty list.
     */
    public void readFromParcel(Parcel source) {
        this.activitys = source.createTypedArrayList(ActivityBean.CREATOR);
        this.communityId = source.readString();
        this.communityName = source.readString();
    }

    public void setActivitys(List<ActivityBean> activitys) {
        this.activitys = activitys;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first because both readers expect it before the two strings; moving
        // it would shift every later read.
        dest.writeTypedList(this.activitys);
        dest.writeString(this.communityId);
        dest.writeString(this.communityName);
    }

    protected ActivityListBean(Parcel in) {
        this.activitys = in.createTypedArrayList(ActivityBean.CREATOR);
        this.communityId = in.readString();
        this.communityName = in.readString();
    }

}
