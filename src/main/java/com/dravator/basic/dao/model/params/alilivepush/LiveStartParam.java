/*
 * Holds the fields sent when a live stream is started: reporter id, id, live type, push address,
 * show type and live style. getMap stores the base class's map into the inherited field and adds
 * six keys, converting the two int fields to decimal text. Parcelling writes the base fields
 * first, then reporterId, id, liveType, pushUrl, showType and liveStyle. The constructor and
 * readFromParcel read them back in that same order.
 */
package com.dravator.basic.dao.model.params.alilivepush;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 直播开始
 */
public class LiveStartParam extends BaseParam {
    private String reporterId;//记者id
    private String id;
    private int liveType;
    private String pushUrl;//推流地址
    private String showType;
    private int liveStyle;


    public String getId() {
        return id;
    }

    public int getLiveStyle() {
        return liveStyle;
    }

    public int getLiveType() {
        return liveType;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The map returned by the base call is assigned to the field, so the keys below go into
        // that same map.
        map = super.getMap();
        map.put("id", id);
        // Unset ints go out as "0"; null strings are stored as null values.
        map.put("liveStyle", String.valueOf(liveStyle));
        map.put("liveType", String.valueOf(liveType));
        map.put("pushUrl", pushUrl);
        map.put("reporterId", reporterId);
        map.put("showType", showType);
        return map;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getReporterId() {
        return reporterId;
    }

    public String getShowType() {
        return showType;
    }

    /**
     * Overwrites this instance's fields from the parcel. Strings and ints are interleaved, so any
     * change of order here or in writeToParcel makes every later value misread.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.reporterId = source.readString();
        this.id = source.readString();
        this.liveType = source.readInt();
        this.pushUrl = source.readString();
        this.showType = source.readString();
        this.liveStyle = source.readInt();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveStyle(int liveStyle) {
        this.liveStyle = liveStyle;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come first because the constructor calls super(in) before reading
        // these six fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.reporterId);
        dest.writeString(this.id);
        dest.writeInt(this.liveType);
        dest.writeString(this.pushUrl);
        dest.writeString(this.showType);
        dest.writeInt(this.liveStyle);
    }

    public LiveStartParam() {
    }

    /**
     * Mirrors writeToParcel field for field. CREATOR reaches it when rebuilding from a parcel.
     */
    protected LiveStartParam(Parcel in) {
        super(in);
        this.reporterId = in.readString();
        this.id = in.readString();
        this.liveType = in.readInt();
        this.pushUrl = in.readString();
        this.showType = in.readString();
        this.liveStyle = in.readInt();
    }

    /**
     * Android uses this creator to rebuild instances. newArray returns an array of the given size
     * with every slot null.
     */
    public static final Parcelable.Creator<LiveStartParam> CREATOR = new Parcelable.Creator<LiveStartParam>() {
        @Override
        public LiveStartParam createFromParcel(Parcel source) {
            return new LiveStartParam(source);
        }

        @Override
        public LiveStartParam[] newArray(int size) {
            return new LiveStartParam[size];
        }
    };
}
