/*
 * Holds a money amount, a virtual coin count, a pay platform, a media id and two integer codes,
 * and turns them into string key-value pairs through getMap or into a Parcel so the object can
 * pass between Android components. getMap adds its six entries to the inherited map after
 * super.getMap() has run. The Parcel constructor reads the fields back in exactly the order
 * writeToParcel wrote them.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class DrawOutParams extends BaseParam {

    private int clientType;
    private String mediaId;
    private double money;
    private String payPlatform;
    private int type;
    private int virtualCoin;

    public int getClientType() {
        return clientType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public double getMoney() {
        return money;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public int getType() {
        return type;
    }

    public int getVirtualCoin() {
        return virtualCoin;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVirtualCoin(int virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs the parent first so the entries below are added afterwards; a parent entry under
        // one of these six keys would be replaced.
        super.getMap();
        // mediaId and payPlatform are put as they are, so a null field becomes a null value under
        // its key.
        map.put("mediaId", mediaId);
        map.put("clientType", String.valueOf(clientType));
        map.put("type", String.valueOf(type));
        // Money goes out in Java's double text form, so 12.5 becomes "12.5" and 10 becomes "10.0".
        map.put("money", String.valueOf(money));
        map.put("payPlatform", payPlatform);
        map.put("virtualCoin", String.valueOf(virtualCoin));
        return map;
    }

    public DrawOutParams() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data goes first, then type before mediaId. This order differs from getMap, but it
        // must match the constructor below read for read, or every later field is read from the
        // wrong position.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.mediaId);
        dest.writeInt(this.clientType);
        dest.writeDouble(this.money);
        dest.writeString(this.payPlatform);
        dest.writeInt(this.virtualCoin);
    }

    protected DrawOutParams(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.mediaId = in.readString();
        this.clientType = in.readInt();
        this.money = in.readDouble();
        this.payPlatform = in.readString();
        this.virtualCoin = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 means none of the flattened fields is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild DrawOutParams from a Parcel and to size arrays
     * of them.
     */
    public static final Parcelable.Creator<DrawOutParams> CREATOR = new Parcelable.Creator<DrawOutParams>() {
        @Override
        public DrawOutParams createFromParcel(Parcel source) {
            return new DrawOutParams(source);
        }

        @Override
        public DrawOutParams[] newArray(int size) {
            return new DrawOutParams[size];
        }
    };
}
