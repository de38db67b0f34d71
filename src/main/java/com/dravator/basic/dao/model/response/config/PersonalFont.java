/*
 * Carries one string setting, loginBtn, and writes it to a Parcel and reads it back, so the object
 * can go into an Intent or Bundle. CREATOR rebuilds it through the protected Parcel constructor.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalFont implements Parcelable {

    private String loginBtn; // colour of the login/submit button

    public String getLoginBtn() {
        return loginBtn;
    }

    public PersonalFont() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null value is written as null, and readString returns it as null.
        dest.writeString(loginBtn);
    }

    protected PersonalFont(Parcel in) {
        loginBtn = in.readString();
    }

    public static final Creator<PersonalFont> CREATOR = new Creator<PersonalFont>() {
        @Override
        public PersonalFont createFromParcel(Parcel source) {
            return new PersonalFont(source);
        }

        @Override
        public PersonalFont[] newArray(int size) {
            return new PersonalFont[size];
        }
    };
}
