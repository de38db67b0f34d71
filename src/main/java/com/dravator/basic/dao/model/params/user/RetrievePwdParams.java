/*
 * Holds phone, nonce and pass for a password retrieval request, and turns them into a request map
 * or a Parcel. getMap adds the three after the base entries. The Parcel keeps the base fields
 * first, then phone, nonce and pass.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Password retrieval
 */
public class RetrievePwdParams extends BaseParam implements Parcelable {

    private String phone;
    private String nonce;
    /**
     * Sent under the key "pass", not "password" as in RegisterParams.
     */
    private String pass;

    public RetrievePwdParams() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Every key is put, even when its value is null.
        map.put("phone", phone);
        map.put("nonce", nonce);
        map.put("pass", pass);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order phone, nonce, pass is the order read back in the Parcel constructor.
        dest.writeString(this.phone);
        dest.writeString(this.nonce);
        dest.writeString(this.pass);
    }

    protected RetrievePwdParams(Parcel in) {
        super(in);
        // Mirrors writeToParcel.
        this.phone = in.readString();
        this.nonce = in.readString();
        this.pass = in.readString();
    }

    public static final Parcelable.Creator<RetrievePwdParams> CREATOR = new Parcelable.Creator<RetrievePwdParams>() {
        @Override
        public RetrievePwdParams createFromParcel(Parcel source) {
            return new RetrievePwdParams(source);
        }

        @Override
        public RetrievePwdParams[] newArray(int size) {
            return new RetrievePwdParams[size];
        }
    };
}
