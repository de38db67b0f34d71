/*
 * A detail record holding an account name and number, an examine status and time, a finish time,
 * an amount both as money and as virtual coins, an order number, a pay channel, a reason, a status
 * and a type. All of these are read-only after unpacking. Because it extends CreateTimeBean, it
 * also carries createTime. Parcelling writes the inherited createTime first and then the twelve
 * own fields in declaration order, and the Parcel constructor reads them in that same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

public class DrawDetailBean extends CreateTimeBean {

    private String accountName;
    private String accountNo;
    private int examineStatus;
    private String examineTime;
    private String finishTime;
    /**
     * A double, so the amount is binary floating point. writeDouble and readDouble carry the exact
     * bits, so the parcel itself adds no rounding.
     */
    private double money;
    private String orderSn;
    private String payChannel;
    private String reason;
    private int status;
    private int type;
    private int virtualCoin;

    public DrawDetailBean() {
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public double getMoney() {
        return money;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getVirtualCoin() {
        return virtualCoin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, because the Parcel constructor calls super(in) before its own reads, so
        // the inherited createTime has to lead the stream.
        super.writeToParcel(dest, flags);
        dest.writeString(this.accountName);
        dest.writeString(this.accountNo);
        dest.writeInt(this.examineStatus);
        dest.writeString(this.examineTime);
        dest.writeString(this.finishTime);
        dest.writeDouble(this.money);
        dest.writeString(this.orderSn);
        dest.writeString(this.payChannel);
        dest.writeString(this.reason);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.virtualCoin);
    }

    /**
     * Types must match writeToParcel position by position. For example, reading examineStatus as a
     * string would consume the wrong bytes and misread every later field.
     */
    protected DrawDetailBean(Parcel in) {
        super(in);
        this.accountName = in.readString();
        this.accountNo = in.readString();
        this.examineStatus = in.readInt();
        this.examineTime = in.readString();
        this.finishTime = in.readString();
        this.money = in.readDouble();
        this.orderSn = in.readString();
        this.payChannel = in.readString();
        this.reason = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.virtualCoin = in.readInt();
    }

    public static final Creator<DrawDetailBean> CREATOR = new Creator<DrawDetailBean>() {
        @Override
        public DrawDetailBean createFromParcel(Parcel source) {
            return new DrawDetailBean(source);
        }

        @Override
        public DrawDetailBean[] newArray(int size) {
            return new DrawDetailBean[size];
        }
    };
}
