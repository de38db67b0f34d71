/*
 * Adds a single int balance to BaseResponse. Parcelling writes the superclass state first and the
 * balance after it, and the Parcel constructor reads them back in that order after super(in).
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class QueryMyAccountResponse extends BaseResponse {

    private int balance;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The balance is the last value this class writes; any field a subclass adds must go after
        // it and be read after it.
        dest.writeInt(this.balance);
    }

    public QueryMyAccountResponse() {
    }

    protected QueryMyAccountResponse(Parcel in) {
        super(in);
        this.balance = in.readInt();
    }

    public static final Parcelable.Creator<QueryMyAccountResponse> CREATOR = new Parcelable.Creator<QueryMyAccountResponse>() {
        @Override
        public QueryMyAccountResponse createFromParcel(Parcel source) {
            return new QueryMyAccountResponse(source);
        }

        @Override
        public QueryMyAccountResponse[] newArray(int size) {
            return new QueryMyAccountResponse[size];
        }
    };
}
