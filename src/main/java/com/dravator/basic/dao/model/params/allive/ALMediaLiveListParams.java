/*
 * Adds a media id and a search keyword to the list request parameters inherited from
 * BaseListParam. getMap lets the base class add its entries first, then puts both strings
 * unchanged. Parcelling writes the base fields, then mediaId and keyword. The Parcel constructor,
 * reached through CREATOR, reads them back in that order.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

public class ALMediaLiveListParams extends BaseListParam {
    private String mediaId;
    private String keyword;

    public ALMediaLiveListParams() {
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base list entries go in first. mediaId and keyword follow and would replace any base
        // entry with the same key.
        super.getMap();
        map.put("mediaId", mediaId);
        // A null keyword is stored as a null value, not left out.
        map.put("keyword", keyword);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.keyword);
    }

    /**
     * Reads mediaId before keyword. Both are strings, so a swapped order would not fail but would
     * exchange their values.
     */
    protected ALMediaLiveListParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<ALMediaLiveListParams> CREATOR = new Parcelable.Creator<ALMediaLiveListParams>() {
        @Override
        public ALMediaLiveListParams createFromParcel(Parcel source) {
            return new ALMediaLiveListParams(source);
        }

        @Override
        public ALMediaLiveListParams[] newArray(int size) {
            return new ALMediaLiveListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
