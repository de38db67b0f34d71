package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

public class StraitFriendData implements Parcelable {

    public StraitFriendData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected StraitFriendData(Parcel in) {
    }

    public static final Creator<StraitFriendData> CREATOR = new Creator<StraitFriendData>() {
        @Override
        public StraitFriendData createFromParcel(Parcel source) {
            return new StraitFriendData(source);
        }

        @Override
        public StraitFriendData[] newArray(int size) {
            return new StraitFriendData[size];
        }
    };
}
