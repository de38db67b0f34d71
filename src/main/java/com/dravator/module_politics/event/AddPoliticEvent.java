/*
 * Carries a politic type and a relay flag, filled through setters after the no-argument
 * constructor, and can travel through a Parcel.
 */
package com.dravator.module_politics.event;

import android.os.Parcel;
import android.os.Parcelable;

public class AddPoliticEvent implements Parcelable {
    private int politicType;

    private boolean isRelay;

    public AddPoliticEvent() {
    }

    public int getPoliticType() {
        return politicType;
    }

    public boolean isRelay() {
        return isRelay;
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
    }

    public void setRelay(boolean relay) {
        isRelay = relay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.politicType);
        // The flag is written as byte 1 or 0, and the Parcel constructor must read the int and
        // then the byte in this same order.
        dest.writeByte(this.isRelay ? (byte) 1 : (byte) 0);
    }

    protected AddPoliticEvent(Parcel in) {
        this.politicType = in.readInt();
        this.isRelay = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AddPoliticEvent> CREATOR = new Creator<AddPoliticEvent>() {
        @Override
        public AddPoliticEvent createFromParcel(Parcel source) {
            return new AddPoliticEvent(source);
        }

        @Override
        public AddPoliticEvent[] newArray(int size) {
            return new AddPoliticEvent[size];
        }
    };
}
