/*
 * Carries an order number and pay type for checking a payment result, as request map entries and
 * as Parcel data. orderNo is a public field with no accessor, so callers assign it directly.
 * getMap sends it under the key "orderSn", not "orderNo".
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CheckPayResultParams extends BaseParam {

    public String orderNo;
    //支付类型
    public String payTypeEnum;

    public CheckPayResultParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The field is named orderNo but the request key is orderSn; renaming either side changes
        // what is sent.
        map.put("orderSn", orderNo);
        map.put("payTypeEnum", payTypeEnum);
        return map;
    }

    public String getPayTypeEnum() {
        return payTypeEnum;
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
        super.writeToParcel(dest, flags);

        dest.writeString(this.orderNo);
        dest.writeString(this.payTypeEnum);
    }

    protected CheckPayResultParams(Parcel in) {
        super(in);
        // Reads orderNo then payTypeEnum, as written in writeToParcel.
        this.orderNo = in.readString();
        this.payTypeEnum = in.readString();
    }

    public static final Creator<CheckPayResultParams> CREATOR = new Creator<CheckPayResultParams>() {
        @Override
        public CheckPayResultParams createFromParcel(Parcel source) {
            return new CheckPayResultParams(source);
        }

        @Override
        public CheckPayResultParams[] newArray(int size) {
            return new CheckPayResultParams[size];
        }
    };
}
