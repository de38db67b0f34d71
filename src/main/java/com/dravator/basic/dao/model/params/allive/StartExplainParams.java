package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class StartExplainParams extends BaseParam {
    /**
     * Kept and sent as text; no parsing or format check is done here, so the caller decides its
     * form.
     */
    private String time;
    private String shopId;
    private String mediaId;
    private String contentId;

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each put stores the raw string, so a field that was never set is sent as a null value.
        map.put("time", time);
        map.put("shopId", shopId);
        map.put("mediaId", mediaId);
        map.put("contentId", contentId);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTime() {
        return time;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order after the base fields is time, shopId, mediaId, contentId, and the Parcel
        // constructor reads in exactly this order. A new field must go in at the same position on
        // both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(this.time);
        dest.writeString(this.shopId);
        dest.writeString(this.mediaId);
        dest.writeString(this.contentId);
    }

    public StartExplainParams() {
    }

    protected StartExplainParams(Parcel in) {
        super(in);
        this.time = in.readString();
        this.shopId = in.readString();
        this.mediaId = in.readString();
        this.contentId = in.readString();
    }

    /**
     * Android finds this field by name and rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<StartExplainParams> CREATOR = new Parcelable.Creator<StartExplainParams>() {
        @Override
        public StartExplainParams createFromParcel(Parcel source) {
            return new StartExplainParams(source);
        }

        @Override
        public StartExplainParams[] newArray(int size) {
            return new StartExplainParams[size];
        }
    };
}
