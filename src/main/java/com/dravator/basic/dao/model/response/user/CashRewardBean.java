/*
 * Parcelable reward entry extending CreateTimeBean, with a cash type label, description, amount,
 * order number, pay platform and user name, all read-only. Parceling writes the CreateTimeBean
 * state through super first, then the six own fields, and the Parcel constructor reads them back
 * in the same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

public class CashRewardBean extends CreateTimeBean {

    private String cashTypeStr;
    private String des;
    /**
     * Stored as a double and parcelled with writeDouble and readDouble, so the value survives a
     * round trip bit for bit.
     */
    private double money;
    private String orderSn;
    private String payPlatform;
    private String userName;

    public CashRewardBean() {
    }

    public String getCashTypeStr() {
        return cashTypeStr;
    }

    public String getDes() {
        return des;
    }

    public double getMoney() {
        return money;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cashTypeStr);
        dest.writeString(this.des);
        dest.writeDouble(this.money);
        dest.writeString(this.orderSn);
        dest.writeString(this.payPlatform);
        dest.writeString(this.userName);
    }

    /**
     * Reads string, string, double, string, string, string, matching writeToParcel field for
     * field.
     */
    protected CashRewardBean(Parcel in) {
        super(in);
        this.cashTypeStr = in.readString();
        this.des = in.readString();
        this.money = in.readDouble();
        this.orderSn = in.readString();
        this.payPlatform = in.readString();
        this.userName = in.readString();
    }

    /**
     * CashRewardListResponse uses this CREATOR to rebuild its typed list.
     */
    public static final Creator<CashRewardBean> CREATOR = new Creator<CashRewardBean>() {
        @Override
        public CashRewardBean createFromParcel(Parcel source) {
            return new CashRewardBean(source);
        }

        @Override
        public CashRewardBean[] newArray(int size) {
            return new CashRewardBean[size];
        }
    };
}
