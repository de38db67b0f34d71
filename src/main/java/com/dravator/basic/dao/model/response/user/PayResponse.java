/*
 * Extends BaseResponse with seven strings returned for a payment, such as appId, orderSn, prepayId
 * and paySign, and makes them parcelable. It offers getters only and no setters. writeToParcel
 * writes the base fields and then the seven strings, and the Parcel constructor reads them in the
 * same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class PayResponse extends BaseResponse {

    private String appId;
    private String merchantId;
    private String nonceStr;
    private String orderSn;
    private String paySign;
    private String prepayId;
    private String timeStamp;

    public PayResponse() {
    }

    public String getAppId() {
        return appId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPrepayId() {
        return prepayId;
    }

    /**
     * timeStamp is a String here, so any numeric use needs a parse by the caller.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // These are seven strings in a row, so a mismatch with the constructor shifts values
        // silently. For example, if merchantId and nonceStr were swapped here, the reader would
        // store nonceStr as merchantId.
        dest.writeString(this.appId);
        dest.writeString(this.merchantId);
        dest.writeString(this.nonceStr);
        dest.writeString(this.orderSn);
        dest.writeString(this.paySign);
        dest.writeString(this.prepayId);
        dest.writeString(this.timeStamp);
    }

    protected PayResponse(Parcel in) {
        super(in);
        this.appId = in.readString();
        this.merchantId = in.readString();
        this.nonceStr = in.readString();
        this.orderSn = in.readString();
        this.paySign = in.readString();
        this.prepayId = in.readString();
        this.timeStamp = in.readString();
    }

    public static final Creator<PayResponse> CREATOR = new Creator<PayResponse>() {
        @Override
        public PayResponse createFromParcel(Parcel source) {
            return new PayResponse(source);
        }

        @Override
        public PayResponse[] newArray(int size) {
            return new PayResponse[size];
        }
    };
}
