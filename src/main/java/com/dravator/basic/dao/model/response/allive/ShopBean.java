/*
 * Describes one shop item with text fields, price strings and integer values, and round-trips
 * through an Android Parcel. Prices are kept as strings, so parceling stores them as text and does
 * no numeric conversion. The only field that can change after construction is explainState,
 * through its setter; the others are assigned only in the Parcel constructor. ShopListResponse
 * rebuilds lists of these through CREATOR.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopBean implements Parcelable {
    private String id;
    private String promotionInformation;
    private int isHot;
    private int pageSort;
    private String shopPrice;
    private String costPrice;
    private int isMainThrust;
    private String shopName;
    private int explainState;
    private int explainTime;
    private String shopImg;
    private String shopUrl;

    public ShopBean() {
    }

    public String getId() {
        return id;
    }

    public String getPromotionInformation() {
        return promotionInformation;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getPageSort() {
        return pageSort;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public int getIsMainThrust() {
        return isMainThrust;
    }

    public String getShopName() {
        return shopName;
    }

    public int getExplainState() {
        return explainState;
    }

    public int getExplainTime() {
        return explainTime;
    }

    public String getShopImg() {
        return shopImg;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    /**
     * The only mutator, so explainState can be updated on an existing item while every other value
     * stays as read.
     */
    public void setExplainState(int explainState) {
        this.explainState = explainState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve values are written with strings and ints interleaved. The Parcel constructor must
        // read them in this same sequence: swapping the writes of, for example, isHot and pageSort
        // would silently exchange their values on the other side, because both are ints.
        dest.writeString(this.id);
        dest.writeString(this.promotionInformation);
        dest.writeInt(this.isHot);
        dest.writeInt(this.pageSort);
        dest.writeString(this.shopPrice);
        dest.writeString(this.costPrice);
        dest.writeInt(this.isMainThrust);
        dest.writeString(this.shopName);
        dest.writeInt(this.explainState);
        dest.writeInt(this.explainTime);
        dest.writeString(this.shopImg);
        dest.writeString(this.shopUrl);
    }

    /**
     * Reads in the write order above. A null string comes back as null, and the int fields are
     * always restored as numbers, never null.
     */
    protected ShopBean(Parcel in) {
        this.id = in.readString();
        this.promotionInformation = in.readString();
        this.isHot = in.readInt();
        this.pageSort = in.readInt();
        this.shopPrice = in.readString();
        this.costPrice = in.readString();
        this.isMainThrust = in.readInt();
        this.shopName = in.readString();
        this.explainState = in.readInt();
        this.explainTime = in.readInt();
        this.shopImg = in.readString();
        this.shopUrl = in.readString();
    }

    /**
     * ShopListResponse hands this creator to createTypedArrayList, which uses it to rebuild each
     * item.
     */
    public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
        @Override
        public ShopBean createFromParcel(Parcel source) {
            return new ShopBean(source);
        }

        @Override
        public ShopBean[] newArray(int size) {
            return new ShopBean[size];
        }
    };
}
