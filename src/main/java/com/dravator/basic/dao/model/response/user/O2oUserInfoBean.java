/*
 * Holds one string, cardAccountBalance, and moves it through a Parcel. With a single field, write
 * and read order cannot drift.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class O2oUserInfoBean implements Parcelable {

    /**
     * The balance is kept as a String rather than a number, so any arithmetic needs a parse first.
     */
    private String cardAccountBalance;

    public O2oUserInfoBean() {
    }

    public String getCardAccountBalance() {
        return cardAccountBalance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardAccountBalance);
    }

    protected O2oUserInfoBean(Parcel in) {
        this.cardAccountBalance = in.readString();
    }

    public static final Creator<O2oUserInfoBean> CREATOR = new Creator<O2oUserInfoBean>() {
        @Override
        public O2oUserInfoBean createFromParcel(Parcel source) {
            return new O2oUserInfoBean(source);
        }

        @Override
        public O2oUserInfoBean[] newArray(int size) {
            return new O2oUserInfoBean[size];
        }
    };
}
