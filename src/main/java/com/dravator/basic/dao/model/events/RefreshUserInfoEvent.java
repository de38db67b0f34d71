/*
 * Parcelable event carrying an optional userId, sent after a follow action so that user info can
 * be refreshed.
 */
package com.dravator.basic.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Desc 用户操作关注后,发送此对象
 */

public class RefreshUserInfoEvent implements Parcelable {
    private String userId;

    /**
     * userId starts null and is set afterwards through setUserId.
     */
    public RefreshUserInfoEvent() {
    }

    public String getUserId() {
        return userId;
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
        // This single string is the only value the Parcel constructor reads back, so the two must
        // change together.
        dest.writeString(this.userId);
    }

    protected RefreshUserInfoEvent(Parcel in) {
        this.userId = in.readString();
    }

    public static final Creator<RefreshUserInfoEvent> CREATOR = new Creator<RefreshUserInfoEvent>() {
        @Override
        public RefreshUserInfoEvent createFromParcel(Parcel source) {
            return new RefreshUserInfoEvent(source);
        }

        @Override
        public RefreshUserInfoEvent[] newArray(int size) {
            return new RefreshUserInfoEvent[size];
        }
    };
}
