/*
 * Parcelable request parameters that add a groupId to the base request, sent under the "groupId"
 * key of getMap.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p>Title: ServiceNoChildParams</p>
 */
public class ServiceNoChildParams extends BaseParam{
    /**
     * Set through setGroupId before getMap is called; otherwise the map carries a null value under
     * "groupId".
     */
    private String groupId;

    public ServiceNoChildParams() {
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base class runs first on the inherited map. groupId is then put, replacing any base
        // entry with that key, and a null groupId still adds the key.
        super.getMap();
        map.put("groupId",groupId);
        return map;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void writeToParcel(Parcel dest,int flag) {
        // The base fields come first and groupId after them, and the Parcel constructor reads them
        // back in the same order, so change both together.
        super.writeToParcel(dest, flag);
        dest.writeString(this.groupId);
    }

    protected ServiceNoChildParams(Parcel in) {
        super(in);
        this.groupId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to size arrays of this
     * type when unparcelling.
     */
    public static final Parcelable.Creator<ServiceNoChildParams> CREATOR = new Parcelable.Creator<ServiceNoChildParams>() {
        @Override
        public ServiceNoChildParams createFromParcel(Parcel source) {
            return new ServiceNoChildParams(source);
        }

        @Override
        public ServiceNoChildParams[] newArray(int size) {
            return new ServiceNoChildParams[size];
        }
    };
}
