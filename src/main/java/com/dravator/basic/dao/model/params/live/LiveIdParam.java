/*
 * Wraps a live session id on top of the list base class. It adds the id to the base map and
 * appends it to the base Parcel data.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

public class LiveIdParam extends BaseListParam {

    private String liveId;

    public String getLiveId() {
        return liveId;
    }

    /**
     * Uses the map that super.getMap() returns, so the base class's entries come along with
     * liveId.
     */
    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        map.put("liveId", liveId);
        return map;
    }

    /**
     * Reads liveId after the base class's data, which matches writeToParcel.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.liveId = source.readString();
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * Delegates to the two-argument constructor with page 0.
     */
    public LiveIdParam(String liveId) {
        this(liveId,0);
    }

    /**
     * Sets the inherited pageNum directly. For example, new LiveIdParam("42", 2) stores 2 in
     * pageNum.
     */
    public LiveIdParam(String liveId, int pageNo) {
        this.liveId = liveId;
        this.pageNum = pageNo;
    }

    public LiveIdParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
    }

    /**
     * The base constructor consumes its own data first, so liveId is the next string in the
     * Parcel.
     */
    protected LiveIdParam(Parcel in) {
        super(in);
        this.liveId = in.readString();
    }

    public static final Parcelable.Creator<LiveIdParam> CREATOR = new Parcelable.Creator<LiveIdParam>() {
        @Override
        public LiveIdParam createFromParcel(Parcel source) {
            return new LiveIdParam(source);
        }

        @Override
        public LiveIdParam[] newArray(int size) {
            return new LiveIdParam[size];
        }
    };
}
