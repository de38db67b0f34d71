/*
 * Adds one media id to the list base's request map and Parcel data. getMap relies on the base
 * getMap having filled the inherited map and then puts "mediaId", null or not. The Parcel
 * constructor reads the base state through super before the id, matching writeToParcel.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Contents related to a media account
 */
public class GetContentListByRelativeParams extends BaseListParam implements Parcelable {

    /**
     * Public with no setter, so callers assign it directly before getMap.
     */
    public String mediaId;

    public GetContentListByRelativeParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    protected GetContentListByRelativeParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<GetContentListByRelativeParams> CREATOR = new Parcelable.Creator<GetContentListByRelativeParams>() {
        @Override
        public GetContentListByRelativeParams createFromParcel(Parcel source) {
            return new GetContentListByRelativeParams(source);
        }

        @Override
        public GetContentListByRelativeParams[] newArray(int size) {
            return new GetContentListByRelativeParams[size];
        }
    };
}
