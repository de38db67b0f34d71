/*
 * Carries a media id for a paged list request, exposing it both as a string-keyed request map and
 * through an Android Parcel. The class adds one value on top of the list base class, both in
 * getMap and in the parcel. The Parcel constructor must read values back in the same order that
 * writeToParcel writes them: base data first, then mediaId.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 订阅媒体参数
 *
 */

public class SubscribeMediaParams extends BaseListParam implements Parcelable {
    /**
     * <pre>
     *     mediaId (integer, optional): 媒体id
     * </pre>
     */

    private String mediaId;


    @Override
    public HashMap<String, String> getMap() {
        // The base call's return value is dropped, and the inherited map field is what gets
        // extended and returned; mediaId is put even when null.
        super.getMap();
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


    public SubscribeMediaParams() {
    }

    protected SubscribeMediaParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<SubscribeMediaParams> CREATOR = new Parcelable.Creator<SubscribeMediaParams>() {
        @Override
        public SubscribeMediaParams createFromParcel(Parcel source) {
            return new SubscribeMediaParams(source);
        }

        @Override
        public SubscribeMediaParams[] newArray(int size) {
            return new SubscribeMediaParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
