/*
 * Holds a phone number for a verification code request, and exposes it through getMap and a
 * Parcel. getMap adds the phone after the base entries. The Parcel keeps the base fields first and
 * the phone last.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Verification code
 */
public class SendCodeParams extends BaseParam implements Parcelable {

    /**
     * Sent as given, with no format check; null until setPhone is called.
     */
    private String phone;

    public SendCodeParams() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An unset phone is put as a null value.
        map.put("phone", phone);
        return map;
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

    protected SendCodeParams(Parcel in) {
        super(in);
        // Read after super(in) to match writeToParcel.
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<SendCodeParams> CREATOR = new Parcelable.Creator<SendCodeParams>() {
        @Override
        public SendCodeParams createFromParcel(Parcel source) {
            return new SendCodeParams(source);
        }

        @Override
        public SendCodeParams[] newArray(int size) {
            return new SendCodeParams[size];
        }
    };
}
