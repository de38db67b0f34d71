/*
 * Parcelable event carrying one login status string, set through setRyLogin after the no-argument
 * constructor.
 */
package com.dravator.basic.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Desc 发送提示融云登录的事件
 */

public class RyLoginEvent implements Parcelable {
    //融云登录状态
    private String ryLogin;

    public RyLoginEvent() {
    }

    /**
     * Returns null until setRyLogin is called or a Parcel supplies a value.
     */
    public String getRyLogin() {
        return ryLogin;
    }

    public void setRyLogin(String ryLogin) {
        this.ryLogin = ryLogin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only ryLogin is written, and the Parcel constructor reads exactly this one string back,
        // so both sides must stay in step.
        dest.writeString(this.ryLogin);
    }

    protected RyLoginEvent(Parcel in) {
        this.ryLogin = in.readString();
    }

    public static final Creator<RyLoginEvent> CREATOR = new Creator<RyLoginEvent>() {
        @Override
        public RyLoginEvent createFromParcel(Parcel source) {
            return new RyLoginEvent(source);
        }

        @Override
        public RyLoginEvent[] newArray(int size) {
            return new RyLoginEvent[size];
        }
    };
}
