/*
 * Adds a present type, a refresh flag and a balance to BaseResponse. writeToParcel appends these
 * three values after the superclass state. The Parcel constructor reads them back in the same
 * order after super(in).
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class SendGiftResponse extends BaseResponse {

    private int presentType;
    private boolean refresh;
    private int balance;

    public int getBalance() {
        return balance;
    }

    public int getPresentType() {
        return presentType;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setPresentType(int presentType) {
        this.presentType = presentType;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.presentType);
        // refresh sits as a single byte between the two ints, so reading it back as anything but a
        // byte would misalign the balance that follows.
        dest.writeByte(this.refresh ? (byte) 1 : (byte) 0);
        dest.writeInt(this.balance);
    }

    public SendGiftResponse() {
    }

    protected SendGiftResponse(Parcel in) {
        super(in);
        this.presentType = in.readInt();
        // Any nonzero byte reads back as true, so the 1 or 0 written above returns the original
        // flag.
        this.refresh = in.readByte() != 0;
        this.balance = in.readInt();
    }

    public static final Parcelable.Creator<SendGiftResponse> CREATOR = new Parcelable.Creator<SendGiftResponse>() {
        @Override
        public SendGiftResponse createFromParcel(Parcel source) {
            return new SendGiftResponse(source);
        }

        @Override
        public SendGiftResponse[] newArray(int size) {
            return new SendGiftResponse[size];
        }
    };
}
