/*
 * Gathers nine strings from a third-party login, such as the platform type, openid, access and
 * refresh tokens and profile details, for a request map or a Parcel. Each setter only stores its
 * value. getMap puts all nine after the base entries, keyed by their field names, and
 * writeToParcel writes them in declaration order after the base fields. The Parcel constructor
 * must read them back in that same order, so adding or moving a field means changing getMap,
 * writeToParcel and the constructor together.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Login by a third platform
 */
public class ThirdLoginParams extends BaseParam implements Parcelable {

    /**
     * Sent as given under "type"; no set of allowed values is checked here.
     */
    private String type;
    private String openid;
    private String accessToken;
    private String refreshToken;
    private String username;
    private String headimg;
    /**
     * A string, passed through without mapping to any code.
     */
    private String sex;
    private String deviceToken;
    /**
     * Last field, and also last in getMap, writeToParcel and the Parcel constructor.
     */
    private String oauthConsumerKey;

    public ThirdLoginParams() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setOauthConsumerKey(String oauthConsumerKey) {
        this.oauthConsumerKey = oauthConsumerKey;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base entries go in first, then the nine fields.
        super.getMap();
        map.put("type", type);
        map.put("openid", openid);
        map.put("accessToken", accessToken);
        map.put("refreshToken", refreshToken);
        map.put("username", username);
        map.put("headimg", headimg);
        map.put("sex", sex);
        map.put("deviceToken", deviceToken);
        // Every one of the nine keys is put, so a field that was never set is sent as a null
        // value.
        map.put("oauthConsumerKey", oauthConsumerKey);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Nine writes in declaration order; the reads in the Parcel constructor depend on this
        // order.
        dest.writeString(this.type);
        dest.writeString(this.openid);
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.username);
        dest.writeString(this.headimg);
        dest.writeString(this.sex);
        dest.writeString(this.deviceToken);
        dest.writeString(this.oauthConsumerKey);
    }

    protected ThirdLoginParams(Parcel in) {
        super(in);
        this.type = in.readString();
        this.openid = in.readString();
        this.accessToken = in.readString();
        this.refreshToken = in.readString();
        this.username = in.readString();
        this.headimg = in.readString();
        this.sex = in.readString();
        this.deviceToken = in.readString();
        // Reading in a different order would put each string into the wrong field, since the
        // Parcel holds no field names.
        this.oauthConsumerKey = in.readString();
    }

    public static final Parcelable.Creator<ThirdLoginParams> CREATOR = new Parcelable.Creator<ThirdLoginParams>() {
        @Override
        public ThirdLoginParams createFromParcel(Parcel source) {
            return new ThirdLoginParams(source);
        }

        @Override
        public ThirdLoginParams[] newArray(int size) {
            return new ThirdLoginParams[size];
        }
    };
}
