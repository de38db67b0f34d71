/*
 * Sends a phone number and nonce as map entries for a phone-change request, with the same shape as
 * the bind-phone parameters, and carries them through a Parcel. getMap adds both after the base
 * entries. writeToParcel and the Parcel constructor handle phone, then nonce, after the base data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ChangePhoneParams extends BaseParam {

    private String phone;
    private String nonce;

    public ChangePhoneParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Neither value is checked; a null phone or nonce goes into the map as a null entry.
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
     * Order matches writeToParcel.
     */
    protected ChangePhoneParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.nonce = in.readString();
    }

    public static final Creator<ChangePhoneParams> CREATOR = new Creator<ChangePhoneParams>() {
        @Override
        public ChangePhoneParams createFromParcel(Parcel source) {
            return new ChangePhoneParams(source);
        }

        @Override
        public ChangePhoneParams[] newArray(int size) {
            return new ChangePhoneParams[size];
        }
    };
}
