/*
 * Holds one account entry: a float amount, four strings and two int codes. It flattens them into a
 * Parcel with no base-class data, which is what lets AccountDetailListResponse carry a typed list
 * of these entries. The Parcel constructor reads the seven fields back in exactly the order
 * writeToParcel writes them, so adding or moving a field means changing both places together.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountDetailBean implements Parcelable {
    private float amount;
    private String businessCode;
    private String businessSn;
    private String createTime;
    private int flow;
    private int fundsType;
    private String info;

    public float getAmount() {
        return amount;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getBusinessSn() {
        return businessSn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFlow() {
        return flow;
    }

    public int getFundsType() {
        return fundsType;
    }

    public String getInfo() {
        return info;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setBusinessSn(String businessSn) {
        this.businessSn = businessSn;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }

    public void setFundsType(int fundsType) {
        this.fundsType = fundsType;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is float, three strings, two ints, string. The parcel stores no field names,
        // so swapping two strings would silently exchange their values instead of failing.
        dest.writeFloat(this.amount);
        dest.writeString(this.businessCode);
        dest.writeString(this.businessSn);
        dest.writeString(this.createTime);
        dest.writeInt(this.flow);
        dest.writeInt(this.fundsType);
        dest.writeString(this.info);
    }

    public AccountDetailBean() {
    }

    /**
     * A null string field written by writeString comes back as null here, not as an empty string.
     */
    protected AccountDetailBean(Parcel in) {
        this.amount = in.readFloat();
        this.businessCode = in.readString();
        this.businessSn = in.readString();
        this.createTime = in.readString();
        this.flow = in.readInt();
        this.fundsType = in.readInt();
        this.info = in.readString();
    }

    /**
     * CREATOR is the static factory that Parcel.createTypedArrayList and readParcelable use to
     * rebuild instances; newArray only allocates an empty array of the requested size.
     */
    public static final Creator<AccountDetailBean> CREATOR = new Creator<AccountDetailBean>() {
        @Override
        public AccountDetailBean createFromParcel(Parcel source) {
            return new AccountDetailBean(source);
        }

        @Override
        public AccountDetailBean[] newArray(int size) {
            return new AccountDetailBean[size];
        }
    };
}
