/*
 * Adds two label strings to BaseListParam, labelCodes and labelVals, which go into the request map
 * under their own names and into the Parcel after the parent's fields, in that order.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * News of the leaders, by label codes or values
 */
public class LeaderNewsContentListParams extends BaseListParam implements Parcelable {

    private String labelCodes;
    private String labelVals;

    public LeaderNewsContentListParams() {
    }

    public void setLabelCodes(String labelCodes) {
        this.labelCodes = labelCodes;
    }

    public void setLabelVals(String labelVals) {
        this.labelVals = labelVals;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("labelCodes", labelCodes);
        // Both keys are put on every call, so a label that was never set still appears, with a
        // null value.
        map.put("labelVals", labelVals);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.labelCodes);
        dest.writeString(this.labelVals);
    }

    protected LeaderNewsContentListParams(Parcel in) {
        super(in);
        this.labelCodes = in.readString();
        // Both fields are strings, so reading them in the opposite order to writeToParcel would
        // not fail but would silently swap the two values.
        this.labelVals = in.readString();
    }

    public static final Parcelable.Creator<LeaderNewsContentListParams> CREATOR = new Parcelable.Creator<LeaderNewsContentListParams>() {
        @Override
        public LeaderNewsContentListParams createFromParcel(Parcel source) {
            return new LeaderNewsContentListParams(source);
        }

        @Override
        public LeaderNewsContentListParams[] newArray(int size) {
            return new LeaderNewsContentListParams[size];
        }
    };
}
