/*
 * Parcelable event with no fields; its type alone signals a switch between dark and light mode.
 */
package com.dravator.basic.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Desc 黑暗/明亮模式切换EventBus
 */

public class NightModeEvent implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so the Parcel constructor reads nothing and the round trip yields an
     * equivalent empty event.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public NightModeEvent() {
    }

    protected NightModeEvent(Parcel in) {
    }

    public static final Parcelable.Creator<NightModeEvent> CREATOR = new Parcelable.Creator<NightModeEvent>() {
        @Override
        public NightModeEvent createFromParcel(Parcel in) {
            return new NightModeEvent(in);
        }

        @Override
        public NightModeEvent[] newArray(int size) {
            return new NightModeEvent[size];
        }
    };
}
