/*
 * Holds the parameters for a list request about one media id, on top of BaseListParam, and makes
 * them Parcelable. getMap adds mediaId after the base entries, and the parcel carries mediaId
 * after the base state.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Contents gathered by a media account
 */
public class MediaGatherListParams extends BaseListParam implements Parcelable {

    private String mediaId;

    public MediaGatherListParams() {
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even if setMediaId was never called, which gives a null value.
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

    protected MediaGatherListParams(Parcel in) {
        // super(in) must read the base state before mediaId, mirroring writeToParcel.
        super(in);
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<MediaGatherListParams> CREATOR = new Parcelable.Creator<MediaGatherListParams>() {
        @Override
        public MediaGatherListParams createFromParcel(Parcel source) {
            return new MediaGatherListParams(source);
        }

        @Override
        public MediaGatherListParams[] newArray(int size) {
            return new MediaGatherListParams[size];
        }
    };
}
