/*
 * Holds a recharge option: an id, three int amounts and a select flag. The getters and setters
 * keep the m prefix of the field names, as in getmPrice. writeToParcel and the Parcel constructor
 * share one fixed sequence, so both must change together.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeBean implements Parcelable {
    private boolean select;
    private String id;
    private int mInteger;
    private int mPrice;
    private int mGiveInteger;

    public String getId() {
        return id;
    }

    public int getmGiveInteger() {
        return mGiveInteger;
    }

    public int getmInteger() {
        return mInteger;
    }

    public int getmPrice() {
        return mPrice;
    }

    public boolean isSelect() {
        return select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setmGiveInteger(int mGiveInteger) {
        this.mGiveInteger = mGiveInteger;
    }

    public void setmInteger(int mInteger) {
        this.mInteger = mInteger;
    }

    public void setmPrice(int mPrice) {
        this.mPrice = mPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is mInteger, mPrice, the select byte, mGiveInteger, then id, which
        // differs from the declaration order; the Parcel constructor follows this write order, not
        // the fields.
        dest.writeInt(this.mInteger);
        dest.writeInt(this.mPrice);
        // select travels as one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mGiveInteger);
        dest.writeString(this.id);
    }

    public RechargeBean() {
    }

    protected RechargeBean(Parcel in) {
        this.mInteger = in.readInt();
        this.mPrice = in.readInt();
        this.select = in.readByte() != 0;
        this.mGiveInteger = in.readInt();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<RechargeBean> CREATOR = new Parcelable.Creator<RechargeBean>() {
        @Override
        public RechargeBean createFromParcel(Parcel source) {
            return new RechargeBean(source);
        }

        @Override
        public RechargeBean[] newArray(int size) {
            return new RechargeBean[size];
        }
    };
}
