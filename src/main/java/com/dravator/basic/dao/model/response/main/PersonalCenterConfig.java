/*
 * Holds three integer settings and parcels them as plain ints. It does not extend BaseResponse, so
 * its parcel holds just these three values.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalCenterConfig implements Parcelable {
    private int eventMaterial;
    private int toExpand;
    private int invitationCode;

    public PersonalCenterConfig() {
    }

    public int getEventMaterial() {
        return eventMaterial;
    }

    public int getToExpand() {
        return toExpand;
    }

    public int getInvitationCode() {
        return invitationCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as eventMaterial, toExpand, invitationCode. All three are the same
        // type, so an order mismatch with the constructor would go undetected and swap values.
        dest.writeInt(this.eventMaterial);
        dest.writeInt(this.toExpand);
        dest.writeInt(this.invitationCode);
    }

    /**
     * An unset int is 0 and round-trips as 0, so after parcelling a 0 cannot be told apart from a
     * value that was never set.
     */
    protected PersonalCenterConfig(Parcel in) {
        this.eventMaterial = in.readInt();
        this.toExpand = in.readInt();
        this.invitationCode = in.readInt();
    }

    public static final Creator<PersonalCenterConfig> CREATOR = new Creator<PersonalCenterConfig>() {
        @Override
        public PersonalCenterConfig createFromParcel(Parcel source) {
            return new PersonalCenterConfig(source);
        }

        @Override
        public PersonalCenterConfig[] newArray(int size) {
            return new PersonalCenterConfig[size];
        }
    };
}
