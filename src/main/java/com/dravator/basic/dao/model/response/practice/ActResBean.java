/*
 * Holds one record with comments, userName, userPhone, a resourceType code and an id, made
 * parcelable for transfer between Android components. The strings and the one int are written in a
 * fixed order, and the parcel constructor reads them back in that order.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class ActResBean implements Parcelable {
    private String comments;
    private String userName;
    private String userPhone;
    private int resourceType;
    private String id;

    public ActResBean() {
    }

    public String getComments() {
        return comments;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comments);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
        // resourceType is the only int and sits fourth; the reader must call readInt at the same
        // position, or id and all later data shift.
        dest.writeInt(this.resourceType);
        dest.writeString(this.id);
    }

    protected ActResBean(Parcel in) {
        this.comments = in.readString();
        this.userName = in.readString();
        this.userPhone = in.readString();
        this.resourceType = in.readInt();
        this.id = in.readString();
    }

    /**
     * The framework resolves this field by name to rebuild instances, including elements of typed
     * lists.
     */
    public static final Creator<ActResBean> CREATOR = new Creator<ActResBean>() {
        @Override
        public ActResBean createFromParcel(Parcel source) {
            return new ActResBean(source);
        }

        @Override
        public ActResBean[] newArray(int size) {
            return new ActResBean[size];
        }
    };
}
