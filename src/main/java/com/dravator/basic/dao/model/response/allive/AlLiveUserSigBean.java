package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class AlLiveUserSigBean implements Parcelable {

    public AlLiveUserSigBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected AlLiveUserSigBean(Parcel in) {
    }

    public static final Creator<AlLiveUserSigBean> CREATOR = new Creator<AlLiveUserSigBean>() {
        @Override
        public AlLiveUserSigBean createFromParcel(Parcel source) {
            return new AlLiveUserSigBean(source);
        }

        @Override
        public AlLiveUserSigBean[] newArray(int size) {
            return new AlLiveUserSigBean[size];
        }
    };
}
