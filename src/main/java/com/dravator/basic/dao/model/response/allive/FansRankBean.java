/*
 * Holds one ranking entry of four strings and moves it through an Android Parcel. The only code
 * here that assigns the fields is the Parcel constructor, and the class exposes getters but no
 * setters.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class FansRankBean implements Parcelable {
    private String userId;
    private String headImg;
    private String userName;
    private String price;

    public FansRankBean() {
    }

    public String getUserId() {
        return userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the format: the constructor below must read the four strings in
        // exactly this order, because a Parcel stores no field names. A null string is written as
        // null and read back as null.
        dest.writeString(this.userId);
        dest.writeString(this.headImg);
        dest.writeString(this.userName);
        dest.writeString(this.price);
    }

    protected FansRankBean(Parcel in) {
        this.userId = in.readString();
        this.headImg = in.readString();
        this.userName = in.readString();
        this.price = in.readString();
    }

    public static final Creator<FansRankBean> CREATOR = new Creator<FansRankBean>() {
        @Override
        public FansRankBean createFromParcel(Parcel source) {
            return new FansRankBean(source);
        }

        @Override
        public FansRankBean[] newArray(int size) {
            return new FansRankBean[size];
        }
    };
}
