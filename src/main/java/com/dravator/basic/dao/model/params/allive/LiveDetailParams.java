/*
 * Wraps a single contentId as request parameters. getMap adds it to the map prepared by the
 * superclass, and the Parcel methods carry it after the superclass state.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveDetailParams extends BaseParam {
    private String contentId;

    public String getContentId() {
        return contentId;
    }

    /**
     * Runs super.getMap() first so the inherited map field is in place, then adds contentId and
     * returns that same field. A null contentId goes in as a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        return map;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public LiveDetailParams() {
    }

    public static final Creator<LiveDetailParams> CREATOR = new Creator<LiveDetailParams>() {
        @Override
        public LiveDetailParams createFromParcel(Parcel source) {
            return new LiveDetailParams(source);
        }

        @Override
        public LiveDetailParams[] newArray(int size) {
            return new LiveDetailParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
    }

    /**
     * Superclass state must be read before contentId, which mirrors writeToParcel.
     */
    protected LiveDetailParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }
}
