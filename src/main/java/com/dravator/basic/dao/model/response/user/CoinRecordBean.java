/*
 * Parcelable coin transaction record extending CreateTimeBean, holding a coin count, description,
 * money amount, an int objValue, order number, pay platform and a pay type string. Parceling
 * writes the CreateTimeBean state first, then the seven own fields, and the Parcel constructor
 * reads them back in the same order. Setters exist for only some fields, so des and payPlatform
 * are filled only by means other than these setters, such as the Parcel constructor.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

public class CoinRecordBean extends CreateTimeBean {

    private int coinNumber;
    private String des;
    private double money;
    private int objValue;
    private String orderSn;
    private String payPlatform;
    /**
     * A plain String, not a Java enum; it has a setter and is parcelled, but no getter is declared
     * here.
     */
    private String payTypeEnum;

    public CoinRecordBean() {
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public String getDes() {
        return des;
    }

    public double getMoney() {
        return money;
    }

    public int getObjValue() {
        return objValue;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public void setCoinNumber(int coinNumber) {
        this.coinNumber = coinNumber;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setObjValue(int objValue) {
        this.objValue = objValue;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPayTypeEnum(String payTypeEnum) {
        this.payTypeEnum = payTypeEnum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first so the constructor can read CreateTimeBean's part before
        // these fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.coinNumber);
        dest.writeString(this.des);
        dest.writeDouble(this.money);
        dest.writeInt(this.objValue);
        dest.writeString(this.orderSn);
        dest.writeString(this.payPlatform);
        dest.writeString(this.payTypeEnum);
    }

    /**
     * Reads int, string, double, int, string, string, string, matching writeToParcel; adding a
     * field on one side only would shift every later read.
     */
    protected CoinRecordBean(Parcel in) {
        super(in);
        this.coinNumber = in.readInt();
        this.des = in.readString();
        this.money = in.readDouble();
        this.objValue = in.readInt();
        this.orderSn = in.readString();
        this.payPlatform = in.readString();
        this.payTypeEnum = in.readString();
    }

    /**
     * CoinRecordListResponse rebuilds its list through this CREATOR.
     */
    public static final Creator<CoinRecordBean> CREATOR = new Creator<CoinRecordBean>() {
        @Override
        public CoinRecordBean createFromParcel(Parcel source) {
            return new CoinRecordBean(source);
        }

        @Override
        public CoinRecordBean[] newArray(int size) {
            return new CoinRecordBean[size];
        }
    };
}
