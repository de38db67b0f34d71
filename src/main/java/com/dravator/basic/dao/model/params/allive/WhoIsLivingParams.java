/*
 * Holds a content id for a request, turning it into a string map and into a Parcel for handoff
 * between Android components. getMap extends the base map with one key. writeToParcel and the
 * protected Parcel constructor must stay in step, handling the base fields first and then
 * contentId.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 谁在播
 *
 */

public class WhoIsLivingParams extends BaseParam {

    /**
     * contentId (integer, optional): id
     */

    private String contentId;


    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // contentId is put even when null, so the key is always present in the returned map.
        map.put("contentId", contentId);
        return map;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
    }

    public WhoIsLivingParams() {
    }

    protected WhoIsLivingParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<WhoIsLivingParams> CREATOR = new Parcelable.Creator<WhoIsLivingParams>() {
        @Override
        public WhoIsLivingParams createFromParcel(Parcel source) {
            return new WhoIsLivingParams(source);
        }

        @Override
        public WhoIsLivingParams[] newArray(int size) {
            return new WhoIsLivingParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
