/*
 * Builds a recharge request map and attaches a derived value. getMap copies the parent's entries
 * into a new map, adds user, recharge and payment values, then stores the result of
 * RsaSignUtils.buildSignString over those entries under "un". The inherited map itself is left
 * untouched. The Parcel form carries all six fields, including channel and clientType, which the
 * map does not take from the fields.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.utils.RsaSignUtils;

import java.util.HashMap;

public class LiveTopUpParams extends BaseParam {
    private String channel;
    private String userName;
    private String phone;
    private String rechargeSetId;
    private String payType;
    private String clientType;

    public LiveTopUpParams() {

    }

    @Override
    public HashMap<String, String> getMap() {
        // A fresh copy, so the entries added here never end up in the inherited map that
        // super.getMap returns.
        HashMap<String, String> data = new HashMap<>(super.getMap());
        data.put("userName", userName);
        data.put("rechargeSetId", rechargeSetId);
        data.put("payType", payType);
        // Always "2", whatever setClientType stored; the clientType field is used only in the
        // Parcel form.
        data.put("clientType", "2");
        data.put("phone", phone);
        // Must stay the last put. The signer gets a copy of every entry added so far, so "un" is
        // derived from all the other entries but not from itself, and a later put would not be
        // reflected in it.
        data.put("un", RsaSignUtils.buildSignString(new HashMap<>(data)));
        return data;
    }

    public String getChannel() {
        return channel;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRechargeSetId() {
        return rechargeSetId;
    }

    public String getPayType() {
        return payType;
    }

    public String getClientType() {
        return clientType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRechargeSetId(String rechargeSetId) {
        this.rechargeSetId = rechargeSetId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    protected LiveTopUpParams(Parcel in) {
        super(in);
        this.channel = in.readString();
        this.userName = in.readString();
        this.phone = in.readString();
        this.rechargeSetId = in.readString();
        this.payType = in.readString();
        this.clientType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written in the order channel, userName, phone, rechargeSetId, payType, clientType, which
        // the Parcel constructor reads back one for one.
        dest.writeString(this.channel);
        dest.writeString(this.userName);
        dest.writeString(this.phone);
        dest.writeString(this.rechargeSetId);
        dest.writeString(this.payType);
        dest.writeString(this.clientType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiveTopUpParams> CREATOR = new Parcelable.Creator<LiveTopUpParams>() {
        @Override
        public LiveTopUpParams createFromParcel(Parcel source) {
            return new LiveTopUpParams(source);
        }

        @Override
        public LiveTopUpParams[] newArray(int size) {
            return new LiveTopUpParams[size];
        }
    };
}
