/*
 * Collects channel and site identifiers for a carousel list request together with client-side
 * state: a JSON path, a version number and a pull-to-refresh flag. Only channelId, channelCode and
 * siteCode reach the request map, and each only when non-empty; the other three fields are kept
 * for the Parcel and the getters. writeToParcel and the Parcel constructor share one order: the
 * three identifiers, the JSON path, the version as a long, then the flag as one byte.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CarouseListParams extends BaseParam implements Parcelable {
    private String channelId;
    private String channelCode;
    private String siteCode;
    /**
     * Never placed in the request map; it exists only in memory and in the Parcel.
     */
    private long version;
    private boolean isPullRefresh;


    private String carouselJsonPath;

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each key is skipped when its value is null or "", so a request with only channelCode set
        // carries channelCode plus whatever the base adds.
        if (!TextUtils.isEmpty(channelId))
            map.put("channelId", channelId);
        if (!TextUtils.isEmpty(channelCode))
            map.put("channelCode", channelCode);
        if (!TextUtils.isEmpty(siteCode))
            map.put("siteCode", siteCode);
        return map;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public long getVersion() {
        return version;
    }

    public boolean isPullRefresh() {
        return isPullRefresh;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPullRefresh(boolean pullRefresh) {
        isPullRefresh = pullRefresh;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public CarouseListParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.siteCode);
        dest.writeString(this.carouselJsonPath);
        dest.writeLong(this.version);
        // The flag is stored as a byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(this.isPullRefresh ? (byte) 1 : (byte) 0);
    }

    protected CarouseListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.siteCode = in.readString();
        this.carouselJsonPath = in.readString();
        this.version = in.readLong();
        this.isPullRefresh = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CarouseListParams> CREATOR = new Parcelable.Creator<CarouseListParams>() {
        @Override
        public CarouseListParams createFromParcel(Parcel source) {
            return new CarouseListParams(source);
        }

        @Override
        public CarouseListParams[] newArray(int size) {
            return new CarouseListParams[size];
        }
    };

}
