/*
 * Parcelable event carrying a collect state and the id of the item it applies to. The constructor
 * sets both, and setters may change them later.
 */
package com.dravator.basic.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @des :收藏事件
 */

public class PaiCollectEvent implements Parcelable {
    /**
     * Int state whose values are defined by callers; this class attaches no meaning to particular
     * numbers.
     */
    private int state;
    private String id;

    public PaiCollectEvent(int state, String id) {
        this.state = state;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written first, then the string; the Parcel constructor must read in the same
        // order or the id would be misread.
        dest.writeInt(this.state);
        dest.writeString(this.id);
    }

    protected PaiCollectEvent(Parcel in) {
        this.state = in.readInt();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<PaiCollectEvent> CREATOR = new Parcelable.Creator<PaiCollectEvent>() {
        @Override
        public PaiCollectEvent createFromParcel(Parcel source) {
            return new PaiCollectEvent(source);
        }

        @Override
        public PaiCollectEvent[] newArray(int size) {
            return new PaiCollectEvent[size];
        }
    };
}
