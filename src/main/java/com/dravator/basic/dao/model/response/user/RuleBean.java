/*
 * Holds a code, a price string and an int value, and moves them through a Parcel in that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class RuleBean implements Parcelable {

    private String code;
    /**
     * The price is kept as text and not parsed, so any formatting in it passes through unchanged.
     */
    private String price;
    private int value;

    public RuleBean() {
    }

    public String getCode() {
        return code;
    }

    public String getPrice() {
        return price;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.price);
        dest.writeInt(this.value);
    }

    /**
     * Reads code, price and value in the order writeToParcel wrote them; reordering either side
     * would swap the two strings or misread the int.
     */
    protected RuleBean(Parcel in) {
        this.code = in.readString();
        this.price = in.readString();
        this.value = in.readInt();
    }

    public static final Creator<RuleBean> CREATOR = new Creator<RuleBean>() {
        @Override
        public RuleBean createFromParcel(Parcel source) {
            return new RuleBean(source);
        }

        @Override
        public RuleBean[] newArray(int size) {
            return new RuleBean[size];
        }
    };
}
