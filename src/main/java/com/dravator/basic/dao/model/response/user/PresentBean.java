/*
 * Describes one present record on top of CreateTimeBean: id, order number, icon, name, count,
 * price, a description and a user name. writeToParcel lets the superclass write its part first,
 * then writes eight fields. The Parcel constructor calls super(in) first and reads the same eight
 * in the same order. PresentListResponse rebuilds lists of it through CREATOR.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

public class PresentBean extends CreateTimeBean {

    private String des;
    private String id;
    private String orderSn;
    private String presentIcon;
    private String presentName;
    private int presentNum;
    /**
     * presentPrice is a plain int with no unit attached, and this class never combines it with
     * presentNum.
     */
    private int presentPrice;
    private String userName;

    public PresentBean() {
    }

    public String getDes() {
        return des;
    }

    public String getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPresentIcon() {
        return presentIcon;
    }

    public String getPresentName() {
        return presentName;
    }

    public int getPresentNum() {
        return presentNum;
    }

    public int getPresentPrice() {
        return presentPrice;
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
        dest.writeString(this.des);
        dest.writeString(this.id);
        dest.writeString(this.orderSn);
        dest.writeString(this.presentIcon);
        dest.writeString(this.presentName);
        // The two ints sit between strings: presentNum first, then presentPrice, matching the
        // reads. Swapping them would exchange count and price silently.
        dest.writeInt(this.presentNum);
        dest.writeInt(this.presentPrice);
        dest.writeString(this.userName);
    }

    protected PresentBean(Parcel in) {
        super(in);
        this.des = in.readString();
        this.id = in.readString();
        this.orderSn = in.readString();
        this.presentIcon = in.readString();
        this.presentName = in.readString();
        this.presentNum = in.readInt();
        this.presentPrice = in.readInt();
        this.userName = in.readString();
    }

    public static final Creator<PresentBean> CREATOR = new Creator<PresentBean>() {
        @Override
        public PresentBean createFromParcel(Parcel source) {
            return new PresentBean(source);
        }

        @Override
        public PresentBean[] newArray(int size) {
            return new PresentBean[size];
        }
    };
}
