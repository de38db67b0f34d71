/*
 * Adds a media id to the list parameters from BaseListParam, for a request map or a Parcel. getMap
 * appends mediaId after the base entries. The Parcel keeps the base fields first and mediaId last.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Lives of a media account
 */
public class XcLiveListParams extends BaseListParam implements Parcelable {

    /**
     * Sent under "mediaId"; it is null until setMediaId is called and is then put as a null value.
     */
    private String mediaId;

    public XcLiveListParams() {
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base list entries go in first, so the map holds them before mediaId is added.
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

    protected XcLiveListParams(Parcel in) {
        super(in);
        // Mirrors writeToParcel: base fields via super(in), then mediaId.
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<XcLiveListParams> CREATOR = new Parcelable.Creator<XcLiveListParams>() {
        @Override
        public XcLiveListParams createFromParcel(Parcel source) {
            return new XcLiveListParams(source);
        }

        @Override
        public XcLiveListParams[] newArray(int size) {
            return new XcLiveListParams[size];
        }
    };
}
