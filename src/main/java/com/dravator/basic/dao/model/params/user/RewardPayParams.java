/*
 * Gathers an object id, an optional user id, a price, a cash type and a pay type for a reward
 * payment, as a request map or a Parcel. getMap puts objectId, price, cashType and payTypeEnum
 * after the base entries, and puts userId only when it is non-null. The Parcel carries all five,
 * userId included, in declaration order after the base fields.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Reward payment
 */
public class RewardPayParams extends BaseParam implements Parcelable {

    private String objectId;
    /**
     * Optional; null keeps whatever "userId" entry the map already holds.
     */
    private String userId;
    /**
     * A string, so it is sent exactly as the caller formats it; no number parsing or rounding
     * happens here.
     */
    private String price;
    private String cashType;
    /**
     * A plain string despite the name; no enum type is involved here.
     */
    private String payTypeEnum;

    public RewardPayParams() {
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCashType(String cashType) {
        this.cashType = cashType;
    }

    public void setPayTypeEnum(String payTypeEnum) {
        this.payTypeEnum = payTypeEnum;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("objectId", objectId);
        // A user id set here replaces the stored one that the base class puts.
        if (userId != null) {
            map.put("userId", userId);
        }
        // Put even when null, unlike userId.
        map.put("price", price);
        map.put("cashType", cashType);
        map.put("payTypeEnum", payTypeEnum);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.objectId);
        // Written even when null, so the round trip keeps the override choice.
        dest.writeString(this.userId);
        dest.writeString(this.price);
        dest.writeString(this.cashType);
        dest.writeString(this.payTypeEnum);
    }

    protected RewardPayParams(Parcel in) {
        super(in);
        // Reads follow the exact write order: objectId, userId, price, cashType, payTypeEnum.
        this.objectId = in.readString();
        this.userId = in.readString();
        this.price = in.readString();
        this.cashType = in.readString();
        this.payTypeEnum = in.readString();
    }

    public static final Parcelable.Creator<RewardPayParams> CREATOR = new Parcelable.Creator<RewardPayParams>() {
        @Override
        public RewardPayParams createFromParcel(Parcel source) {
            return new RewardPayParams(source);
        }

        @Override
        public RewardPayParams[] newArray(int size) {
            return new RewardPayParams[size];
        }
    };
}
