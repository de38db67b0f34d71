/*
 * Extends BaseResponse with three strings, lesseeCode, lesseeId and utoken, and carries them
 * through a Parcel after the base fields. lesseeCode and utoken can be replaced after creation.
 * lesseeId has no setter, so apart from the Parcel constructor nothing in the class assigns it.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class O2oTokenResponse extends BaseResponse {

    private String lesseeCode;
    private String lesseeId;
    private String utoken;

    public O2oTokenResponse() {
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // All three fields are strings, so a change to this order would not fail at read time. The
        // values would just land in the wrong fields, which is why the constructor must mirror it
        // exactly.
        dest.writeString(this.lesseeCode);
        dest.writeString(this.lesseeId);
        dest.writeString(this.utoken);
    }

    protected O2oTokenResponse(Parcel in) {
        super(in);
        this.lesseeCode = in.readString();
        this.lesseeId = in.readString();
        this.utoken = in.readString();
    }

    public static final Creator<O2oTokenResponse> CREATOR = new Creator<O2oTokenResponse>() {
        @Override
        public O2oTokenResponse createFromParcel(Parcel source) {
            return new O2oTokenResponse(source);
        }

        @Override
        public O2oTokenResponse[] newArray(int size) {
            return new O2oTokenResponse[size];
        }
    };
}
