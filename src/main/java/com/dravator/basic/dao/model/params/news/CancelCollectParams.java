/*
 * Carries the contentIds string for a request that cancels favorites. It is sent under the key
 * "contentIds" and written to and read from a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 取消收藏参数
 */
public class CancelCollectParams extends BaseParam implements Parcelable {

    private String contentIds;


    public String getContentIds() {
        return contentIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when null, so the key is always present in the returned map.
        map.put("contentIds", contentIds);
        return map;
    }

    /**
     * Stores the whole string as given, without splitting or checking it.
     */
    public void setContentIds(String contentId) {
        this.contentIds = contentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentIds);
    }

    public CancelCollectParams() {
    }

    protected CancelCollectParams(Parcel in) {
        super(in);
        // Reads the single string from the position where writeToParcel writes it.
        this.contentIds = in.readString();
    }

    public static final Parcelable.Creator<CancelCollectParams> CREATOR = new Parcelable.Creator<CancelCollectParams>() {
        @Override
        public CancelCollectParams createFromParcel(Parcel source) {
            return new CancelCollectParams(source);
        }

        @Override
        public CancelCollectParams[] newArray(int size) {
            return new CancelCollectParams[size];
        }
    };


}
