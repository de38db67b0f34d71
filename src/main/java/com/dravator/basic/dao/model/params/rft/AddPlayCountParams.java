/*
 * Names one vod item whose play count should rise. getMap adds its id as "vodId" to the inherited
 * map, and the parcel methods carry it after the parent's state.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Adds a play count
 */
public class AddPlayCountParams extends BaseParam implements Parcelable {

    private String vodId;

    public AddPlayCountParams() {
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An unset id still creates the key, holding null.
        map.put("vodId", vodId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.vodId);
    }

    protected AddPlayCountParams(Parcel in) {
        // The order must match writeToParcel: parent state first, then vodId.
        super(in);
        this.vodId = in.readString();
    }

    /**
     * Android reads this static field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<AddPlayCountParams> CREATOR = new Parcelable.Creator<AddPlayCountParams>() {
        @Override
        public AddPlayCountParams createFromParcel(Parcel source) {
            return new AddPlayCountParams(source);
        }

        @Override
        public AddPlayCountParams[] newArray(int size) {
            return new AddPlayCountParams[size];
        }
    };
}
