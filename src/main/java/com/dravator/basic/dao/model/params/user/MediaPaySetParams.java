/*
 * Collects a media id and optional payout account details for a request. getMap always adds
 * mediaId but adds each of the other five values only when it is non-empty, so the request carries
 * just the details that were filled in. The Parcel form stores all six fields, nulls included,
 * after the parent's data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class MediaPaySetParams extends BaseParam {
    private String mediaId;
    private String aliAccount;
    private String aliPayee;
    private String wechatName;
    private String wechatOpenId;
    private String inputCode;

    public MediaPaySetParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public String getAliPayee() {
        return aliPayee;
    }

    public String getWechatName() {
        return wechatName;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public String getInputCode() {
        return inputCode;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public void setAliPayee(String aliPayee) {
        this.aliPayee = aliPayee;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put unconditionally, so a null mediaId is sent as a null value, unlike the fields below.
        map.put("mediaId", mediaId);
        // TextUtils.isEmpty is true for null and for "", so an empty aliAccount leaves the key out
        // instead of sending a blank. With aliAccount and aliPayee set and the other three empty,
        // only those two keys join mediaId.
        if (!TextUtils.isEmpty(aliAccount)) {
            map.put("aliAccount", aliAccount);
        }
        if (!TextUtils.isEmpty(aliPayee)) {
            map.put("aliPayee", aliPayee);
        }
        if (!TextUtils.isEmpty(wechatName)) {
            map.put("wechatName", wechatName);
        }
        if (!TextUtils.isEmpty(wechatOpenId)) {
            map.put("wechatOpenId", wechatOpenId);
        }
        if (!TextUtils.isEmpty(inputCode)) {
            map.put("inputCode", inputCode);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All six strings are written even when empty or null, so unlike getMap the Parcel keeps
        // every field; the constructor reads them in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.aliAccount);
        dest.writeString(this.aliPayee);
        dest.writeString(this.wechatName);
        dest.writeString(this.wechatOpenId);
        dest.writeString(this.inputCode);
    }

    protected MediaPaySetParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.aliAccount = in.readString();
        this.aliPayee = in.readString();
        this.wechatName = in.readString();
        this.wechatOpenId = in.readString();
        this.inputCode = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 means none of the flattened fields is a file descriptor.
        return 0;
    }

    /**
     * Android reads this static field to rebuild MediaPaySetParams from a Parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<MediaPaySetParams> CREATOR = new Parcelable.Creator<MediaPaySetParams>() {
        @Override
        public MediaPaySetParams createFromParcel(Parcel source) {
            return new MediaPaySetParams(source);
        }

        @Override
        public MediaPaySetParams[] newArray(int size) {
            return new MediaPaySetParams[size];
        }
    };
}
