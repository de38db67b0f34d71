/*
 * Holds a single token string and carries it through a Parcel; UserInfoBean nests it with
 * writeParcelable.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class TokenInfoBean implements Parcelable {

    private String token;

    public TokenInfoBean() {
    }

    public String getToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One string is the whole Parcel layout, so the constructor reads exactly one string back.
        dest.writeString(this.token);
    }

    protected TokenInfoBean(Parcel in) {
        this.token = in.readString();
    }

    /**
     * readParcelable uses this when UserInfoBean reads its tokenInfo back.
     */
    public static final Creator<TokenInfoBean> CREATOR = new Creator<TokenInfoBean>() {
        @Override
        public TokenInfoBean createFromParcel(Parcel source) {
            return new TokenInfoBean(source);
        }

        @Override
        public TokenInfoBean[] newArray(int size) {
            return new TokenInfoBean[size];
        }
    };
}
