/*
 * Collects phone, password and nonce for a registration request, and exposes them through getMap
 * and a Parcel. Each setter only stores its string. getMap puts all three after the base entries,
 * and the Parcel writes and reads them in one order after the base fields.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Registration by phone
 */
public class RegisterParams extends BaseParam implements Parcelable {

    private String phone;
    private String password;
    /**
     * Sent as given under "nonce"; null until set.
     */
    private String nonce;

    public RegisterParams() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("phone", phone);
        map.put("password", password);
        // Unset values are still put, with null values.
        map.put("nonce", nonce);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order phone, password, nonce used here is the order the Parcel constructor reads
        // back.
        dest.writeString(this.phone);
        dest.writeString(this.password);
        dest.writeString(this.nonce);
    }

    protected RegisterParams(Parcel in) {
        super(in);
        // Must stay in step with writeToParcel.
        this.phone = in.readString();
        this.password = in.readString();
        this.nonce = in.readString();
    }

    public static final Parcelable.Creator<RegisterParams> CREATOR = new Parcelable.Creator<RegisterParams>() {
        @Override
        public RegisterParams createFromParcel(Parcel source) {
            return new RegisterParams(source);
        }

        @Override
        public RegisterParams[] newArray(int size) {
            return new RegisterParams[size];
        }
    };
}
