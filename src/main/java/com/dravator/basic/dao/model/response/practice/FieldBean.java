/*
 * Carries one place record: introduce text, a numeric placeType, address, placeName and id, all
 * read through getters. It crosses Parcel boundaries field by field, so writeToParcel and the
 * protected Parcel constructor must walk the five fields in the same order. CREATOR is the entry
 * point Android uses to rebuild instances, alone or inside a typed list.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class FieldBean implements Parcelable {
    private String introduce;
    private int placeType;
    private String address;
    private String placeName;
    private String id;

    public FieldBean() {
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getPlaceType() {
        return placeType;
    }

    public String getAddress() {
        return address;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.introduce);
        dest.writeInt(this.placeType);
        dest.writeString(this.address);
        dest.writeString(this.placeName);
        dest.writeString(this.id);
    }

    /**
     * Reads mirror writeToParcel exactly: one int sits between four strings, so swapping any pair
     * misaligns every later field.
     */
    protected FieldBean(Parcel in) {
        this.introduce = in.readString();
        this.placeType = in.readInt();
        this.address = in.readString();
        this.placeName = in.readString();
        this.id = in.readString();
    }

    public static final Creator<FieldBean> CREATOR = new Creator<FieldBean>() {
        @Override
        public FieldBean createFromParcel(Parcel source) {
            return new FieldBean(source);
        }

        @Override
        public FieldBean[] newArray(int size) {
            return new FieldBean[size];
        }
    };
}
