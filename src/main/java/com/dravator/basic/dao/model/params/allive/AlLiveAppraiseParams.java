/*
 * Pairs a media id with a content id for a live appraise request. getMap adds both, unchanged,
 * after the base entries. writeToParcel and the Parcel constructor carry them in the order
 * mediaId, contentId after the base fields.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AlLiveAppraiseParams extends BaseParam {
    private String mediaId;
    private String contentId;

    public AlLiveAppraiseParams() {
    }


    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base class adds its entries first; the two keys below replace any base entry with
        // the same name.
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("contentId", contentId);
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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.contentId);
    }

    /**
     * Both fields are strings, so the read order must match writeToParcel or the two ids would
     * come back swapped.
     */
    protected AlLiveAppraiseParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<AlLiveAppraiseParams> CREATOR = new Parcelable.Creator<AlLiveAppraiseParams>() {
        @Override
        public AlLiveAppraiseParams createFromParcel(Parcel source) {
            return new AlLiveAppraiseParams(source);
        }

        @Override
        public AlLiveAppraiseParams[] newArray(int size) {
            return new AlLiveAppraiseParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
