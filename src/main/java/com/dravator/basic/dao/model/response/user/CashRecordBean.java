/*
 * Parcelable record of one cash transaction extending CreateTimeBean, holding type, amount, order
 * and refund details, each with a getter and a setter. Parceling writes the inherited
 * CreateTimeBean state first through super, then the nine own fields in one fixed order, and the
 * Parcel constructor reads them back identically. CashRecordResponse.castToCashBean fills an
 * instance through the no-arg constructor and these setters.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

public class CashRecordBean extends CreateTimeBean {

    /**
     * cashType is a numeric code and cashTypeStr holds text; the two are stored separately and
     * nothing here keeps them in sync.
     */
    private int cashType;
    private String cashTypeStr;
    private String des;
    /**
     * Amounts are doubles, so they carry binary floating-point rounding; writeDouble and
     * readDouble keep the exact bits across a parcel.
     */
    private double money;
    private String orderSn;
    private String payPlatform;
    private double refundMoney;
    /**
     * An int code whose values are not interpreted in this class.
     */
    private int refundStatus;
    private String refundTime;

    /**
     * No-arg constructor used by castToCashBean before its setter calls fill the fields.
     */
    public CashRecordBean() {
    }

    public int getCashType() {
        return cashType;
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

    public double getRefundMoney() {
        return refundMoney;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public void setCashTypeStr(String cashTypeStr) {
        this.cashTypeStr = cashTypeStr;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first; the Parcel constructor relies on that to read
        // CreateTimeBean's fields before these nine.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.cashType);
        dest.writeString(this.cashTypeStr);
        dest.writeString(this.des);
        dest.writeDouble(this.money);
        dest.writeString(this.orderSn);
        dest.writeString(this.payPlatform);
        dest.writeDouble(this.refundMoney);
        dest.writeInt(this.refundStatus);
        dest.writeString(this.refundTime);
    }

    /**
     * Reads the fields in exactly the write order: int, string, string, double, string, string,
     * double, int, string; a mismatch would misread every later value.
     */
    protected CashRecordBean(Parcel in) {
        super(in);
        this.cashType = in.readInt();
        this.cashTypeStr = in.readString();
        this.des = in.readString();
        this.money = in.readDouble();
        this.orderSn = in.readString();
        this.payPlatform = in.readString();
        this.refundMoney = in.readDouble();
        this.refundStatus = in.readInt();
        this.refundTime = in.readString();
    }

    /**
     * CashRecordListResponse passes this CREATOR to createTypedArrayList to rebuild its list.
     */
    public static final Creator<CashRecordBean> CREATOR = new Creator<CashRecordBean>() {
        @Override
        public CashRecordBean createFromParcel(Parcel source) {
            return new CashRecordBean(source);
        }

        @Override
        public CashRecordBean[] newArray(int size) {
            return new CashRecordBean[size];
        }
    };
}
