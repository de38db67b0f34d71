/*
 * Parcelable event with a single int type that selects one of the two refresh modes defined by the
 * RELOAD_ constants, 0 or 1.
 */
package com.dravator.basic.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaCheckEvent implements Parcelable {
    public static int RELOAD_USER_INFO = 0;//从服务器刷新用户信息并刷新内存数据再刷新ui
    public static int RELOAD_USER_UI = 1;//刷新用户信息UI

    private int type;

    /**
     * Any int is accepted; nothing here checks it against RELOAD_USER_INFO or RELOAD_USER_UI.
     */
    public MediaCheckEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only type is written, matching the single readInt in the Parcel constructor.
        dest.writeInt(this.type);
    }

    protected MediaCheckEvent(Parcel in) {
        this.type = in.readInt();
    }

    public static final Creator<MediaCheckEvent> CREATOR = new Creator<MediaCheckEvent>() {
        @Override
        public MediaCheckEvent createFromParcel(Parcel source) {
            return new MediaCheckEvent(source);
        }

        @Override
        public MediaCheckEvent[] newArray(int size) {
            return new MediaCheckEvent[size];
        }
    };
}
