/*
 * Adds a keyword and a media id filter to the paged list request inherited from the list base
 * class. getMap adds only the keys that were set. The Parcel members copy both values after the
 * base data in a fixed order.
 */
package com.dravator.basic.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 录音室我的拍拍
 *
 */

public class GetMyPaipaiParams extends BaseListParam {
    /**
     * <pre>
     *     keyword (integer, optional): 关键字 ,
     *     mediaId (integer, optional): 提交媒体编号  所有-2， 单个媒体id
     * </pre>
     */
    private String keyword;
    private String mediaId;

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Only null is skipped here. An empty keyword "" is still sent as keyword="", unlike the
        // isEmpty check used for mediaId when creating a work.
        if (keyword != null) {
            map.put("keyword", keyword);
        }

        if (mediaId != null) {
            map.put("mediaId", mediaId);
        }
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
        dest.writeString(this.keyword);
        dest.writeString(this.mediaId);
    }


    public GetMyPaipaiParams() {
    }

    /**
     * Reads keyword then mediaId, matching writeToParcel; null values round-trip as null through
     * writeString and readString.
     */
    protected GetMyPaipaiParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<GetMyPaipaiParams> CREATOR = new Parcelable.Creator<GetMyPaipaiParams>() {
        @Override
        public GetMyPaipaiParams createFromParcel(Parcel source) {
            return new GetMyPaipaiParams(source);
        }

        @Override
        public GetMyPaipaiParams[] newArray(int size) {
            return new GetMyPaipaiParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
