/*
 * Holds the parameters for a request naming a content id and a cId, plus an int skipType, and
 * makes them Parcelable. getMap adds contentId and cId to the base map, while the parcel carries
 * all three fields after the base state.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Detail of a media content; skipType stays on the client
 */
public class MediaContentDetailParams extends BaseParam implements Parcelable {

    private String contentId;
    private String cId;
    /**
     * Written to and read from the parcel but never put in the request map; it is 0 when unset.
     */
    private int skipType;

    public MediaContentDetailParams() {
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both keys are put even when unset, and then hold null values.
        map.put("contentId", contentId);
        map.put("cId", cId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is base state, contentId, cId, then skipType as an int; the Parcel constructor
        // must read in this same order or the values shift into the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.cId);
        dest.writeInt(this.skipType);
    }

    protected MediaContentDetailParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.cId = in.readString();
        this.skipType = in.readInt();
    }

    public static final Parcelable.Creator<MediaContentDetailParams> CREATOR = new Parcelable.Creator<MediaContentDetailParams>() {
        @Override
        public MediaContentDetailParams createFromParcel(Parcel source) {
            return new MediaContentDetailParams(source);
        }

        @Override
        public MediaContentDetailParams[] newArray(int size) {
            return new MediaContentDetailParams[size];
        }
    };
}
