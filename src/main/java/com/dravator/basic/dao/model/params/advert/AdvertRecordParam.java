/*
 * Carries the fields of an advert record request. getMap turns them into a string map for the
 * request, and the Parcelable methods move them between Android components. getMap first lets the
 * base class add its entries, then adds the advert id, the operation type as text, the launch id
 * and a device id read at call time. writeToParcel, the Parcel constructor and readFromParcel all
 * handle the base fields first, then the same three fields in the same order.
 */
package com.dravator.basic.dao.model.params.advert;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.utils.DeviceIdUtils;

import java.util.HashMap;

public class AdvertRecordParam extends BaseParam {
    private String advertId;//广告位id/指定广告id
    private int operateType;//操作类型
    private String launchId;

    public String getAdvertId() {
        return advertId;
    }

    public String getLaunchId() {
        return launchId;
    }

    /**
     * operateType is sent as decimal text, so an unset value goes out as "0". Null advertId or
     * launchId values are stored as null in the map.
     */
    @Override
    public HashMap<String, String> getMap() {
        // The return value is not used. The keys below go into the inherited map field after the
        // base call.
        super.getMap();
        map.put("advertId", advertId);
        map.put("operateType", String.valueOf(operateType));
        map.put("launchId", launchId);
        // The device id is fetched again on every call rather than stored, so it never enters the
        // parcel.
        map.put("deviceId", DeviceIdUtils.getDeviceId());
        return map;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public void setLaunchId(String launchId) {
        this.launchId = launchId;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first. The constructor and readFromParcel read them back in this
        // exact order, and swapping any two writes would shift every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.advertId);
        dest.writeInt(this.operateType);
        dest.writeString(this.launchId);
    }

    /**
     * Refills an existing instance in place, in the same order that writeToParcel uses.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.advertId = source.readString();
        this.operateType = source.readInt();
        this.launchId = source.readString();
    }

    public AdvertRecordParam() {
    }

    /**
     * CREATOR calls this constructor, so it must read the same sequence that writeToParcel writes.
     */
    protected AdvertRecordParam(Parcel in) {
        super(in);
        this.advertId = in.readString();
        this.operateType = in.readInt();
        this.launchId = in.readString();
    }

    public static final Parcelable.Creator<AdvertRecordParam> CREATOR = new Parcelable.Creator<AdvertRecordParam>() {
        @Override
        public AdvertRecordParam createFromParcel(Parcel source) {
            return new AdvertRecordParam(source);
        }

        @Override
        public AdvertRecordParam[] newArray(int size) {
            return new AdvertRecordParam[size];
        }
    };
}
