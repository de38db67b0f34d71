/*
 * Carries the phone number for a phone registration request. getMap adds it to the base entries,
 * and the Parcel methods round-trip it after the parent's data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PhoneRegisterParams extends BaseParam{
    private String phone;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put after super.getMap(), so it replaces any base entry named "phone". An unset phone is
        // put as null.
        map.put("phone",phone);
        return map;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
    }

    public PhoneRegisterParams() {
    }

    /**
     * Reads the parent's data first and then the phone, the order in which writeToParcel writes
     * them.
     */
    protected PhoneRegisterParams(Parcel in) {
        super(in);
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<PhoneRegisterParams> CREATOR = new Parcelable.Creator<PhoneRegisterParams>() {
        @Override
        public PhoneRegisterParams createFromParcel(Parcel source) {
            return new PhoneRegisterParams(source);
        }

        @Override
        public PhoneRegisterParams[] newArray(int size) {
            return new PhoneRegisterParams[size];
        }
    };
}
