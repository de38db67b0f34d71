/*
 * Wraps a single order number. getMap adds it under "orderSn" to the base entries, and the Parcel
 * methods carry it after the parent's data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class OrderSnParams extends BaseParam {
    private String orderSn;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when unset, in which case the key maps to null.
        map.put("orderSn", orderSn);
        return map;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderSn);
    }

    public OrderSnParams() {
    }

    /**
     * The parent must read its data first, as writeToParcel wrote it first; otherwise orderSn
     * would be read from the wrong position.
     */
    protected OrderSnParams(Parcel in) {
        super(in);
        this.orderSn = in.readString();
    }

    public static final Parcelable.Creator<OrderSnParams> CREATOR = new Parcelable.Creator<OrderSnParams>() {
        @Override
        public OrderSnParams createFromParcel(Parcel source) {
            return new OrderSnParams(source);
        }

        @Override
        public OrderSnParams[] newArray(int size) {
            return new OrderSnParams[size];
        }
    };
}
