/*
 * Pairs a user id with a head image address, both settable, and carries the pair through a Parcel
 * as two strings.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class RwdUserBean implements Parcelable {

    private String headImg;
    private String userId;

    public RwdUserBean() {
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // headImg is written before userId. Because both are strings, swapping the order on only
        // one side would raise no error but would silently exchange the two values.
        dest.writeString(this.headImg);
        dest.writeString(this.userId);
    }

    protected RwdUserBean(Parcel in) {
        this.headImg = in.readString();
        this.userId = in.readString();
    }

    /**
     * Builds instances from a Parcel for typed lists and readParcelable.
     */
    public static final Creator<RwdUserBean> CREATOR = new Creator<RwdUserBean>() {
        @Override
        public RwdUserBean createFromParcel(Parcel source) {
            return new RwdUserBean(source);
        }

        @Override
        public RwdUserBean[] newArray(int size) {
            return new RwdUserBean[size];
        }
    };
}
