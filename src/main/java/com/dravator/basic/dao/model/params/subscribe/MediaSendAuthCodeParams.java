/*
 * Holds a phone number and an input code for one request on top of BaseParam, and makes them
 * Parcelable. getMap adds both after the base entries. writeToParcel and the Parcel constructor
 * handle the base state, phone and inputCode in that order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Auth code for a media account
 */
public class MediaSendAuthCodeParams extends BaseParam implements Parcelable {

    private String phone;
    private String inputCode;

    public MediaSendAuthCodeParams() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both keys are put whether or not they were set; an unset field gives a null value, not
        // an absent key.
        map.put("phone", phone);
        map.put("inputCode", inputCode);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Phone is written before inputCode; changing the order here or in the constructor alone
        // would swap the two values on rebuild.
        dest.writeString(this.phone);
        dest.writeString(this.inputCode);
    }

    protected MediaSendAuthCodeParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.inputCode = in.readString();
    }

    public static final Parcelable.Creator<MediaSendAuthCodeParams> CREATOR = new Parcelable.Creator<MediaSendAuthCodeParams>() {
        @Override
        public MediaSendAuthCodeParams createFromParcel(Parcel source) {
            return new MediaSendAuthCodeParams(source);
        }

        @Override
        public MediaSendAuthCodeParams[] newArray(int size) {
            return new MediaSendAuthCodeParams[size];
        }
    };
}
