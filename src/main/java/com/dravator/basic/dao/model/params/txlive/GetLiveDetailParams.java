/*
 * Wraps one content ID for a detail request, adds it under "contentId" to the base class map, and
 * appends it after the base data in a Parcel. The no-argument constructor leaves contentId null
 * until setContentId is called. A null ID goes into the map as a null value and is written as a
 * null string.
 */
package com.dravator.basic.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetLiveDetailParams extends BaseParam {
    private String contentId;

    public GetLiveDetailParams() {
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance for CREATOR: the base fields through super(in), then the content ID.
     */
    protected GetLiveDetailParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<GetLiveDetailParams> CREATOR = new Parcelable.Creator<GetLiveDetailParams>() {
        @Override
        public GetLiveDetailParams createFromParcel(Parcel source) {
            return new GetLiveDetailParams(source);
        }

        @Override
        public GetLiveDetailParams[] newArray(int size) {
            return new GetLiveDetailParams[size];
        }
    };
}
