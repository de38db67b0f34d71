/*
 * Parcelable request parameters with a site id and an optional pid. It keeps its own siteId by
 * overriding BaseParam's getter and setter, and getMap adds pid only when pid has text.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p>Title: ServiceParams</p>
 */
public class ServiceParams extends BaseParam {
    private String siteId;
    private String pid;

    public ServiceParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // TextUtils.isEmpty treats both null and "" as empty. For example, pid "12" adds
        // "pid"="12", while an unset pid adds no key.
        if (!TextUtils.isEmpty(pid)) {
            map.put("pid", pid);
        }
        return map;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Returns this class's own field, so callers using the BaseParam getter see the value stored
     * by the overriding setter.
     */
    @Override
    public String getSiteId() {
        return siteId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.siteId);
        dest.writeString(this.pid);
    }

    protected ServiceParams(Parcel in) {
        this.siteId = in.readString();
        this.pid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ServiceParams> CREATOR = new Parcelable.Creator<ServiceParams>() {
        @Override
        public ServiceParams createFromParcel(Parcel in) {
            return new ServiceParams(in);
        }

        @Override
        public ServiceParams[] newArray(int size) {
            return new ServiceParams[size];
        }
    };
}
