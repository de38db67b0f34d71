/*
 * Holds one street with its id, name, a plate id and coordinates, plus a from flag that can only
 * be set from outside. All six fields are parcelled in a fixed order.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

public class StreetBean implements Parcelable {
    private String id;
    private String name;
    private String plateId;
    /**
     * Longitude is written and read before latitude. Swapping the order on one side only would
     * silently exchange the two coordinates.
     */
    private double longitude;
    private double latitude;
    /**
     * Has a setter but no getter, yet it is still parcelled as the last byte, so its value
     * survives a round trip.
     */
    private boolean from;

    public StreetBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlateId() {
        return plateId;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setFrom(boolean from) {
        this.from = from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.plateId);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeByte(this.from ? (byte) 1 : (byte) 0);
    }

    protected StreetBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.plateId = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        this.from = in.readByte() != 0;
    }

    public static final Creator<StreetBean> CREATOR = new Creator<StreetBean>() {
        @Override
        public StreetBean createFromParcel(Parcel source) {
            return new StreetBean(source);
        }

        @Override
        public StreetBean[] newArray(int size) {
            return new StreetBean[size];
        }
    };
}
