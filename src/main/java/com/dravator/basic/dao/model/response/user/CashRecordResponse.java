/*
 * Single cash record returned as a BaseResponse, with the same fields as CashRecordBean plus its
 * own createTime string. castToCashBean turns it into a CashRecordBean by copying each field into
 * a fresh bean through setters. Parceling writes the superclass state, then the ten fields with
 * createTime last, and the Parcel constructor reads them in that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class CashRecordResponse extends BaseResponse {

    private int cashType;
    private String cashTypeStr;
    private String des;
    private double money;
    private String orderSn;
    private String payPlatform;
    private double refundMoney;
    private int refundStatus;
    private String refundTime;
    /**
     * Held directly here, whereas CashRecordBean gets its create time from CreateTimeBean.
     */
    private String createTime;

    public CashRecordResponse() {
    }

    public int getCashType() {
        return cashType;
    }

    public String getCashTypeStr() {
        return cashTypeStr;
    }

    public String getCreateTime() {
        return createTime;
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

    /**
     * The same record as a CashRecordBean, for the detail page.
     */
    public CashRecordBean castToCashBean() {
        // Each call builds a new bean; a field later added to this class is not carried over
        // unless a matching setter call is added below.
        CashRecordBean bean = new CashRecordBean();
        // setCreateTime comes from CashRecordBean's superclass, so the time lands in the part that
        // CashRecordBean parcels through super.
        bean.setCreateTime(createTime);
        bean.setCashType(cashType);
        bean.setCashTypeStr(cashTypeStr);
        bean.setDes(des);
        bean.setMoney(money);
        bean.setOrderSn(orderSn);
        bean.setPayPlatform(payPlatform);
        bean.setRefundMoney(refundMoney);
        bean.setRefundStatus(refundStatus);
        bean.setRefundTime(refundTime);
        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout differs from CashRecordBean's: createTime is written last here rather than in
        // a superclass part, so the two parcel forms are not interchangeable.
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
        dest.writeString(this.createTime);
    }

    protected CashRecordResponse(Parcel in) {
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
        // Read last to mirror the write order above.
        this.createTime = in.readString();
    }

    public static final Creator<CashRecordResponse> CREATOR = new Creator<CashRecordResponse>() {
        @Override
        public CashRecordResponse createFromParcel(Parcel source) {
            return new CashRecordResponse(source);
        }

        @Override
        public CashRecordResponse[] newArray(int size) {
            return new CashRecordResponse[size];
        }
    };
}
