/*
 * Holds a new password string under the key "pass", for a request map or a Parcel. getMap adds it
 * after the base entries. The Parcel stores it after the base fields, and the Parcel constructor
 * reads it back from there.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Sets the password
 */
public class SetPwdParams extends BaseParam implements Parcelable {

    /**
     * No length or content check happens here; null until setPass is called.
     */
    private String pass;

    public SetPwdParams() {
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when null, since HashMap allows null values.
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
        dest.writeString(this.pass);
    }

    protected SetPwdParams(Parcel in) {
        super(in);
        // Follows super(in) to match the write order.
        this.pass = in.readString();
    }

    public static final Parcelable.Creator<SetPwdParams> CREATOR = new Parcelable.Creator<SetPwdParams>() {
        @Override
        public SetPwdParams createFromParcel(Parcel source) {
            return new SetPwdParams(source);
        }

        @Override
        public SetPwdParams[] newArray(int size) {
            return new SetPwdParams[size];
        }
    };
}
