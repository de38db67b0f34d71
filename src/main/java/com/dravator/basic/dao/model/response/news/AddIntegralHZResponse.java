/*
 * Extends the base response with two strings, an available score and a time, and carries them
 * through an Android Parcel after the base fields.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class AddIntegralHZResponse extends BaseResponse {

    private String availableScore;
    private String time;

    public AddIntegralHZResponse() {
    }

    public String getAvailableScore() {
        return availableScore;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.availableScore);
        dest.writeString(this.time);
    }

    /**
     * super(in) must run first because writeToParcel wrote the base fields before availableScore
     * and time; reading this class's strings first would take the base response's data instead.
     */
    protected AddIntegralHZResponse(Parcel in) {
        super(in);
        this.availableScore = in.readString();
        this.time = in.readString();
    }

    public static final Creator<AddIntegralHZResponse> CREATOR = new Creator<AddIntegralHZResponse>() {
        @Override
        public AddIntegralHZResponse createFromParcel(Parcel source) {
            return new AddIntegralHZResponse(source);
        }

        @Override
        public AddIntegralHZResponse[] newArray(int size) {
            return new AddIntegralHZResponse[size];
        }
    };
}
