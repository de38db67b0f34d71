/*
 * Wraps a single media id for a request. getMap adds it after the base entries, and writeToParcel
 * writes it after the base fields. Instances are rebuilt from a parcel through the Parcel
 * constructor, which CREATOR calls.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ALCanLiveParams extends BaseParam {
    private String mediaId;

    public ALCanLiveParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null mediaId is stored as a null value under the key.
        map.put("mediaId", mediaId);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    /**
     * Reads the base fields, then mediaId, matching writeToParcel.
     */
    protected ALCanLiveParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<ALCanLiveParams> CREATOR = new Parcelable.Creator<ALCanLiveParams>() {
        @Override
        public ALCanLiveParams createFromParcel(Parcel source) {
            return new ALCanLiveParams(source);
        }

        @Override
        public ALCanLiveParams[] newArray(int size) {
            return new ALCanLiveParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
