/*
 * Holds a single labelCode on top of BaseListParam, readable and writable through its accessors,
 * mapped under "labelCode" and parceled after the parent's fields.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * News of one leader label
 */
public class LeaderNewsContentParams extends BaseListParam implements Parcelable {

    private String labelCode;

    public LeaderNewsContentParams() {
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Added to the inherited map after the parent call, then that same map object is returned;
        // an unset labelCode is stored as null, and a key already present is replaced.
        map.put("labelCode", labelCode);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.labelCode);
    }

    protected LeaderNewsContentParams(Parcel in) {
        super(in);
        // Read right after super(in), the slot where writeToParcel placed it.
        this.labelCode = in.readString();
    }

    public static final Parcelable.Creator<LeaderNewsContentParams> CREATOR = new Parcelable.Creator<LeaderNewsContentParams>() {
        @Override
        public LeaderNewsContentParams createFromParcel(Parcel source) {
            return new LeaderNewsContentParams(source);
        }

        @Override
        public LeaderNewsContentParams[] newArray(int size) {
            return new LeaderNewsContentParams[size];
        }
    };
}
