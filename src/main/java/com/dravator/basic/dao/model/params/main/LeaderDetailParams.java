/*
 * Adds a leaderId, settable only by setter or unparceling, which goes into the request map under
 * "leaderId" and into the Parcel after the parent's fields.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Detail of a leader
 */
public class LeaderDetailParams extends BaseParam implements Parcelable {

    private String leaderId;

    public LeaderDetailParams() {
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put into the inherited map after the parent call and returned with it; if setLeaderId
        // was never called the value is null.
        map.put("leaderId", leaderId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.leaderId);
    }

    protected LeaderDetailParams(Parcel in) {
        super(in);
        // Reads leaderId at the position writeToParcel wrote it.
        this.leaderId = in.readString();
    }

    public static final Parcelable.Creator<LeaderDetailParams> CREATOR = new Parcelable.Creator<LeaderDetailParams>() {
        @Override
        public LeaderDetailParams createFromParcel(Parcel source) {
            return new LeaderDetailParams(source);
        }

        @Override
        public LeaderDetailParams[] newArray(int size) {
            return new LeaderDetailParams[size];
        }
    };
}
