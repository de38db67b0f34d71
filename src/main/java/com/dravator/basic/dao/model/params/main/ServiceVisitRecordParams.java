/*
 * Parcelable request parameters recording a visit, an int type and an id, both sent through getMap
 * on top of the base entries.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p>Title: ServiceVisitRecordParams</p>
 */
public class ServiceVisitRecordParams extends BaseParam {
    private int type;
    private String id;

    public ServiceVisitRecordParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // type is always sent as text, so an unset type becomes "0". id goes in as given,
        // including null.
        map.put("type", String.valueOf(type));
        map.put("id", id);//信息服务ID
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The int type is written before the string id, and the Parcel constructor reads them in
        // that same order after the base fields.
        dest.writeInt(this.type);
        dest.writeString(this.id);
    }

    /**
     * Sets both values at construction. There are no setters, so the shown code cannot change
     * these fields afterwards.
     */
    public ServiceVisitRecordParams(int type, String id) {
        this.type = type;
        this.id = id;
    }

    protected ServiceVisitRecordParams(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ServiceVisitRecordParams> CREATOR = new Parcelable.Creator<ServiceVisitRecordParams>() {
        @Override
        public ServiceVisitRecordParams createFromParcel(Parcel source) {
            return new ServiceVisitRecordParams(source);
        }

        @Override
        public ServiceVisitRecordParams[] newArray(int size) {
            return new ServiceVisitRecordParams[size];
        }
    };
}
