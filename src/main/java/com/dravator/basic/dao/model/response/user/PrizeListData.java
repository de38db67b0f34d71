/*
 * Describes one prize entry: creation time, image path, item code, two lottery links, a lottery
 * name, an object name, a phone and an expire flag. All fields are strings except the flag.
 * writeToParcel writes them in declaration order with the flag last as a byte, and the Parcel
 * constructor reads them in exactly that order. PrizeListBean relies on CREATOR to rebuild lists
 * of it.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PrizeListData implements Parcelable {

    /**
     * createTime is a String, and nothing here parses or validates it.
     */
    private String createTime;
    private String imgPath;
    private String itemCode;
    private String lotteryDetailUrl;
    private String lotteryName;
    private String lotteryUrl;
    private String objName;
    private String phone;
    private boolean expire;

    public PrizeListData() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getLotteryDetailUrl() {
        return lotteryDetailUrl;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public String getObjName() {
        return objName;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isExpire() {
        return expire;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These are eight strings in a row, so drift between this order and the constructor's
        // causes no error. Each value simply lands in a neighbouring field; for example, swapping
        // lotteryDetailUrl and lotteryName here would store the name as the detail link.
        dest.writeString(this.createTime);
        dest.writeString(this.imgPath);
        dest.writeString(this.itemCode);
        dest.writeString(this.lotteryDetailUrl);
        dest.writeString(this.lotteryName);
        dest.writeString(this.lotteryUrl);
        dest.writeString(this.objName);
        dest.writeString(this.phone);
        dest.writeByte(this.expire ? (byte) 1 : (byte) 0);
    }

    protected PrizeListData(Parcel in) {
        this.createTime = in.readString();
        this.imgPath = in.readString();
        this.itemCode = in.readString();
        this.lotteryDetailUrl = in.readString();
        this.lotteryName = in.readString();
        this.lotteryUrl = in.readString();
        this.objName = in.readString();
        this.phone = in.readString();
        // expire comes back true for any nonzero byte, while the writer only ever produces 1 or 0.
        this.expire = in.readByte() != 0;
    }

    public static final Creator<PrizeListData> CREATOR = new Creator<PrizeListData>() {
        @Override
        public PrizeListData createFromParcel(Parcel source) {
            return new PrizeListData(source);
        }

        @Override
        public PrizeListData[] newArray(int size) {
            return new PrizeListData[size];
        }
    };
}
