/*
 * Holds three string ids for one request and exposes them as a string map through getMap. It also
 * moves them between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * both handle the superclass state first, then lianmaiId, mediaId and fansId in that order. The
 * two sides must stay in step.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LinkSignOutParams extends BaseParam {
    private String lianmaiId;
    private String mediaId;
    private String fansId;

    public LinkSignOutParams() {
    }

    public String getFansId() {
        return fansId;
    }

    public String getLianmaiId() {
        return lianmaiId;
    }

    /**
     * Calls super.getMap() before adding its own three keys, then returns the inherited map field
     * itself rather than a copy. An id that was never set is stored as a null value under its key.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("lianmaiId", lianmaiId);
        map.put("mediaId", mediaId);
        map.put("fansId", fansId);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setFansId(String fansId) {
        this.fansId = fansId;
    }

    public void setLianmaiId(String lianmaiId) {
        this.lianmaiId = lianmaiId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.lianmaiId);
        dest.writeString(this.mediaId);
        dest.writeString(this.fansId);
    }

    /**
     * Reads the superclass part first, then the three strings in the order writeToParcel wrote
     * them. Swapping any two reads would silently put values into the wrong fields.
     */
    protected LinkSignOutParams(Parcel in) {
        super(in);
        this.lianmaiId = in.readString();
        this.mediaId = in.readString();
        this.fansId = in.readString();
    }

    /**
     * Android rebuilds instances through this public static field. createFromParcel delegates to
     * the protected Parcel constructor, and newArray allocates a typed array of the requested
     * size.
     */
    public static final Parcelable.Creator<LinkSignOutParams> CREATOR = new Parcelable.Creator<LinkSignOutParams>() {
        @Override
        public LinkSignOutParams createFromParcel(Parcel source) {
            return new LinkSignOutParams(source);
        }

        @Override
        public LinkSignOutParams[] newArray(int size) {
            return new LinkSignOutParams[size];
        }
    };
}
