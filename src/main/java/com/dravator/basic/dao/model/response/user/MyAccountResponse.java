/*
 * Extends BaseResponse with one int balance and carries it through a Parcel. The base class's
 * fields go first, then balance, and the Parcel constructor reads them back in that same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class MyAccountResponse extends BaseResponse {

    private int balance;

    public MyAccountResponse() {
    }

    public int getBalance() {
        return balance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.balance);
    }

    protected MyAccountResponse(Parcel in) {
        super(in);
        // This must run after super(in), which consumes the base fields. Reading balance earlier
        // would take the wrong data.
        this.balance = in.readInt();
    }

    public static final Creator<MyAccountResponse> CREATOR = new Creator<MyAccountResponse>() {
        @Override
        public MyAccountResponse createFromParcel(Parcel source) {
            return new MyAccountResponse(source);
        }

        @Override
        public MyAccountResponse[] newArray(int size) {
            return new MyAccountResponse[size];
        }
    };
}
