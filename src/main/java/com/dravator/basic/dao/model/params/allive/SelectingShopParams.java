package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SelectingShopParams extends BaseParam {
    private String contentId;
    private String mediaId;

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // super.getMap() runs first, so these two keys sit beside the base entries and would
        // replace any base entry with the same key.
        map.put("contentId", contentId);
        map.put("mediaId", mediaId);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.mediaId);
    }

    public SelectingShopParams() {
    }

    /**
     * Reads the base fields, then contentId, then mediaId, mirroring writeToParcel; either string
     * comes back null if null was written.
     */
    protected SelectingShopParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.mediaId = in.readString();
    }

    /**
     * Android finds this field by name and uses it to rebuild instances through the protected
     * constructor.
     */
    public static final Parcelable.Creator<SelectingShopParams> CREATOR = new Parcelable.Creator<SelectingShopParams>() {
        @Override
        public SelectingShopParams createFromParcel(Parcel source) {
            return new SelectingShopParams(source);
        }

        @Override
        public SelectingShopParams[] newArray(int size) {
            return new SelectingShopParams[size];
        }
    };
}
