/*
 * Packs a phone number and nonce for a phone-binding request, both into the request map returned
 * by getMap and into a Parcel. writeToParcel and the Parcel constructor handle phone, then nonce,
 * after the base data, and must keep that order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class BindPhoneParams extends BaseParam {

    private String phone;
    private String nonce;

    public BindPhoneParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries are added first. phone and nonce are put unconditionally, so a missing
        // value is sent as a null entry.
        super.getMap();
        map.put("phone", phone);
        map.put("nonce", nonce);
        return map;
    }

    public String getNonce() {
        return nonce;
    }

    public String getPhone() {
        return phone;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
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
        dest.writeString(this.nonce);
    }

    /**
     * Mirrors writeToParcel: phone, then nonce.
     */
    protected BindPhoneParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.nonce = in.readString();
    }

    public static final Creator<BindPhoneParams> CREATOR = new Creator<BindPhoneParams>() {
        @Override
        public BindPhoneParams createFromParcel(Parcel source) {
            return new BindPhoneParams(source);
        }

        @Override
        public BindPhoneParams[] newArray(int size) {
            return new BindPhoneParams[size];
        }
    };
}
