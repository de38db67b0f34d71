/*
 * Prepares a request that sets a payment password for a media id. getMap copies the base entries,
 * adds mediaId and an MD5 digest of the trimmed password, then signs them all into an "un" entry
 * with RsaSignUtils. The getter returns the raw password and the Parcel carries it; only getMap
 * hashes it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.utils.Md5Util;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.utils.RsaSignUtils;

import java.util.HashMap;

public class PaySettingPasswordParams extends BaseParam {
    private String mediaId;
    private String pwd;

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> hashMap = new HashMap<>(super.getMap());
        hashMap.put("mediaId", mediaId);
        // pwd must be set before getMap, since trim() on null throws NullPointerException.
        // Surrounding spaces are dropped first, so " 123456 " and "123456" give the same digest.
        hashMap.put("pwd", Md5Util.md5(pwd.trim()));
        // Added last, so the signature covers mediaId and the hashed password rather than the raw
        // one.
        hashMap.put("un", RsaSignUtils.buildSignString(new HashMap<>(hashMap)));
        return hashMap;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPwd() {
        return pwd;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.pwd);
    }

    public PaySettingPasswordParams() {
    }

    protected PaySettingPasswordParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.pwd = in.readString();
    }

    public static final Parcelable.Creator<PaySettingPasswordParams> CREATOR = new Parcelable.Creator<PaySettingPasswordParams>() {
        @Override
        public PaySettingPasswordParams createFromParcel(Parcel source) {
            return new PaySettingPasswordParams(source);
        }

        @Override
        public PaySettingPasswordParams[] newArray(int size) {
            return new PaySettingPasswordParams[size];
        }
    };
}
