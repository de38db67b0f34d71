/*
 * Extends the base response with a code string, two int counts (integral and power) and a time
 * string, all read-only through getters and carried through an Android Parcel after the base
 * fields.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class AddIntegralResponse extends BaseResponse {

    private String code;
    private int integral;
    private int power;
    private String time;

    public AddIntegralResponse() {
    }

    public String getCode() {
        return code;
    }

    public int getIntegral() {
        return integral;
    }

    public int getPower() {
        return power;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes string, int, int, string; the Parcel constructor must read the same kinds in the same
     * order, and since integral and power are both ints, a swap on one side would silently
     * exchange them rather than fail.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeInt(this.integral);
        dest.writeInt(this.power);
        dest.writeString(this.time);
    }

    protected AddIntegralResponse(Parcel in) {
        super(in);
        this.code = in.readString();
        this.integral = in.readInt();
        this.power = in.readInt();
        this.time = in.readString();
    }

    public static final Creator<AddIntegralResponse> CREATOR = new Creator<AddIntegralResponse>() {
        @Override
        public AddIntegralResponse createFromParcel(Parcel source) {
            return new AddIntegralResponse(source);
        }

        @Override
        public AddIntegralResponse[] newArray(int size) {
            return new AddIntegralResponse[size];
        }
    };
}
